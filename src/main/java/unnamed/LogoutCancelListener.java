package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the account: closes the logout question.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The listener is not kept; a tap only dismisses the dialog.
	 */
	LogoutCancelListener(LogoutClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
