package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog.
 */
public final class AlertDismissListener implements DialogInterface.OnClickListener {

	public AlertDismissListener(Object owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Every button closes the dialog, and which is not read.
		dialog.dismiss();
	}
}
