/*
 * Receives payment results as messages on the UI thread. Only what == 1 is handled, and there obj
 * holds the raw result string. The handler extracts the resultStatus value and checks the order
 * info through PayResultParser. It then shows an alert, finishes the activity with the pay
 * action's result code, or shows an error that depends on the status.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2821106.WeShopPayActivity;

public final class PayResultHandler extends Handler
{

	private WeShopPayActivity activity;

	public PayResultHandler(WeShopPayActivity paylistactivity)
	{
		super();
		activity = paylistactivity;
	}

	public final void handleMessage(Message message)
	{
		try {
			String s1 = (String) message.obj;
			switch(message.what)
			{
			case 1:
				activity.hideProgress();
				try {
					// Example: for "resultStatus={1234};memo={}", j points at the first brace and
					// k at the brace after 1234, so s2 is "{1234}".
					int i = s1.indexOf("resultStatus=");
					int j = "resultStatus=".length() + i;
					int k = s1.indexOf("}", j);
					String s2 = s1.substring(j, k + 1);
					// A verify result of 1 takes priority: the alert is shown without looking at
					// s2.
					int l = (new PayResultParser(s1)).verify(WeShopPayActivity.getPayInfo(activity).orderInfo);
					if(l == 1)
					{
						ApiClient.showDialog(activity, activity.getString(0x7f070028),
						activity.getResources().getString(0x7f0700e8),
						0x1080027);
					} else {
						// "{9000}" is the successful payment status
						if(s2.equals("{9000}"))
						{
							activity.setResult(activity.payAction.resultCode);
							activity.finish();
						} else {
							// Strips the braces, so "{1234}" becomes the resource name
							// "alpay_error_1234", looked up as a string in the app's own package.
							String s = (new StringBuilder("alpay_error_")).append(s2.substring(1, -1 + s2.length())).toString();
							int i1 = activity.getResources().getIdentifier(s, "string", activity.getPackageName());
							// getIdentifier returns 0 for an unknown name, and getString(0) then
							// throws, so the catch below shows the raw result string instead.
							String s3 = activity.getString(i1);
							ApiClient.showDialog(activity, activity.getString(0x7f070028), s3, 0x7f0200ea);
						}
					}
				}
				catch(Exception exception)
				{
					exception.printStackTrace();
					ApiClient.showDialog(activity, activity.getString(0x7f070028), s1, 0x7f0200ea);
				}
				break;
			}
			// Every message, handled here or not, is passed on to the base handler afterwards.
			super.handleMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
