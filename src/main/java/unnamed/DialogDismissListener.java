package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.CListGalleryView;

/**
 * Dialog dismiss listener class
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {
	/**
	 * Owner runnable
	 */
	private ErrorDialogRunnable owner;
	
	/**
	 * C'tor
	 * @param r Owner runnable
	 */
	DialogDismissListener(ErrorDialogRunnable r) {
		owner = r;
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		// Cancelling a failed load closes the whole activity instead of leaving an empty gallery.
		CListGalleryView.getActivity(owner.task.gallery).finish();
	}
}
