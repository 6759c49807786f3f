package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.view.CListGridView;

/**
 * Shows the fetch error on the UI thread, with a retry button and a cancel button.
 */
final class GridErrorDialogRunnable implements Runnable {
	final GridFetchRunnable outer;
	private Exception error;

	GridErrorDialogRunnable(
			GridFetchRunnable fetchRunnable, Exception error) {
		this.outer = fetchRunnable;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any failure while showing the dialog is swallowed, so the error is then not shown at
		// all.
		try {
			new AlertDialog.Builder(CListGridView
					.getBaseActivity(this.outer.owner))
					.setIcon(2130837662)
					.setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223,
							new ErrorDialogRetryListener(this))
					.setNegativeButton(2131165225,
							new ErrorDialogCancelListener(this)).show();
		} catch (Exception e) {
		}
	}
}
