/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the plug-in question.
 */
public final class ConfirmNoListener implements DialogInterface.OnClickListener {
	public ConfirmNoListener(PayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
