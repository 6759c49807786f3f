package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Puts the product of a buy action, with its option and count, in the user's cart on the server,
 * then shows the server's message.
 */
public final class CartAddTask extends AsyncTask {
	private Context context;
	private ListItem actionItem;
	private LoadingDialog loadingDialog;

	public CartAddTask(Context context, ListItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	protected final Object doInBackground(Object[] params) {
		try {
			return new StatusResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/order/WsShopCartAdd." + ApiParams.ext + "?" + actionItem.actionParam + ApiParams.getCommonParams(context), 0, true, false).getObject("StatusInfo"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		loadingDialog.dismiss();
		ActionNavigator.showError((Activity) context, result == null ? context.getString(2131165199) : ((StatusResult) result).message, (StatusResult) result);
	}
}
