/*
 * Dialog button listener: any button that it is set on finishes the activity that holds the error
 * task's shake view, whatever the dialog or the button.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.CShakeView;

/**
 * Closing the shake's error dialog closes the shake screen.
 */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialogTask errorDialogTask;

	ShakeErrorCancelListener(ShakeErrorDialogTask errorDialogTask) {
		this.errorDialogTask = errorDialogTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CShakeView.getActivity(this.errorDialogTask.shakeView).finish();
	}
}
