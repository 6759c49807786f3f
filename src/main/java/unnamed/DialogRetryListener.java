/*
 * Handles the retry button of the load-error dialog by showing the gallery's progress dialog again
 * and rerunning its load task on a new background thread, which dismisses that dialog when it
 * finishes.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.CListGalleryView;

/**
 * Dialog retry listener class
 */
final class DialogRetryListener implements DialogInterface.OnClickListener {
	/**
	 * Owner runnable
	 */
	private ErrorDialogRunnable owner;
	
	/**
	 * C'tor
	 * @param r Owner runnable
	 */
	DialogRetryListener(ErrorDialogRunnable r) {
		owner = r;
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		CListGalleryView.getProgressDialog(owner.task.gallery).show();
		new Thread(CListGalleryView.getLoadTask(owner.task.gallery)).start();
	}
}
