/*
 * Builds a progress dialog that shows the loading text; the private constructor makes create the
 * only way to get one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2821106.R;

/**
 * The spinning dialog shown while an action loads.
 */
public class LoadingDialog extends ProgressDialog {

	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		// The back key can dismiss it.
		dialog.setCancelable(true);
		return dialog;
	}
}
