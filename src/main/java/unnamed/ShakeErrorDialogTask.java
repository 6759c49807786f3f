/*
 * Shows a fixed shake-error alert with only a close button, whose ShakeErrorCancelListener
 * receives this task. A failure while building or showing the dialog is printed and otherwise
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CShakeView;

/**
 * 
 *         摇一摇错误对话框
 */
public final class ShakeErrorDialogTask implements Runnable {
	final CShakeView shakeView;

	public ShakeErrorDialogTask(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView))
					.setIcon(R.drawable.alert_icon)
					.setTitle(R.string.alert_notice)
					.setMessage(R.string.shake_error)
					.setNegativeButton(R.string.alert_close,
							new ShakeErrorCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
