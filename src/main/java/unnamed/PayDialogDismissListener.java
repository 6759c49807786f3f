/*
 * Closes the dialog, then ends the payment activity with the result code held by its pay action,
 * so the caller gets that code from this button.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.WeShopPayActivity;

public final class PayDialogDismissListener
	implements DialogInterface.OnClickListener
{

	private WeShopPayActivity activity;

	public PayDialogDismissListener(WeShopPayActivity paylistactivity)
	{
		super();
		activity = paylistactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
		activity.setResult(activity.payAction.resultCode);
		activity.finish();
	}
}
