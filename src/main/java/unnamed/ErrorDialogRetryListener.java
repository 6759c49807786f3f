/*
 * Handles the Retry button of the grid's load-error dialog: it shows the grid's loading dialog
 * again and reruns the grid's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.CListGridView;

final class ErrorDialogRetryListener implements
		DialogInterface.OnClickListener {
	private GridErrorDialogRunnable errorRunnable;

	ErrorDialogRetryListener(
			GridErrorDialogRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		CListGridView.getLoadingDialog(this.errorRunnable.outer.owner).show();
		new Thread(CListGridView.getLoadRunnable(this.errorRunnable.outer.owner)).start();
	}
}
