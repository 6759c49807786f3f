package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListGalleryView;

/**
 * Runnable class for error dialog on UI thread
 */
final class ErrorDialogRunnable implements Runnable {
	/**
	 * Parent gallery load task
	 */
	final GalleryLoadTask task;
	
	/**
	 * Error
	 */
	private Exception error;
	
	/**
	 * C'tor
	 * @param t Parent gallery load task
	 * @param e Error
	 */
	ErrorDialogRunnable(GalleryLoadTask t, Exception e) {
		task = t;
		error = e;
	}

	@Override
	public final void run() {
		// Exceptions from building or showing the dialog are swallowed, for example when the
		// activity is no longer showing.
		try {
			new AlertDialog.Builder(CListGalleryView.getActivity(task.gallery))
			.setIcon(R.drawable.toolbar_message)
			.setTitle(R.string.request_failed)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry, new DialogRetryListener(this))
			.setNegativeButton(R.string.cancel, new DialogDismissListener(this))
	 		.show();
		} catch (Exception e) {
			// Nothing...
		}
	}
}
