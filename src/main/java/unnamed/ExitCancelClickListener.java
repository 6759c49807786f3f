package unnamed;

import android.content.DialogInterface;

/** The exit dialog's cancel: the page stays. */
final class ExitCancelClickListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept. Cancelling only dismisses the dialog.
	 */
	ExitCancelClickListener(HtmlModeTouchListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
