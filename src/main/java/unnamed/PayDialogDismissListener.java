package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.PaylistActivity;

public final class PayDialogDismissListener
	implements DialogInterface.OnClickListener
{

	private PaylistActivity activity;

	public PayDialogDismissListener(PaylistActivity paylistactivity)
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
