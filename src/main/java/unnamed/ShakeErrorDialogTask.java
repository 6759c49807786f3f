package unnamed;

import android.app.AlertDialog;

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

	/**
	 * Posted to the UI thread; failures while building or showing the dialog are printed and
	 * swallowed.
	 */
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView))
					.setIcon(2130837662)
					.setTitle(2131165224)
					.setMessage(2131165407)
					.setNegativeButton(2131165225,
							new ShakeErrorCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
