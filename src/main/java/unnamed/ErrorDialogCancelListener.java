/*
 * Handles the Close button of the grid's load-error dialog by finishing the activity that hosts
 * the grid whose fetch failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.CListGridView;

final class ErrorDialogCancelListener implements
		DialogInterface.OnClickListener {
	private GridErrorDialogRunnable errorRunnable;

	ErrorDialogCancelListener(
			GridErrorDialogRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		CListGridView.getBaseActivity(this.errorRunnable.outer.owner).finish();
	}
}
