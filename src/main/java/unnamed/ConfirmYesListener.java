package unnamed;

import android.content.DialogInterface;

/**
 * Leaves the payment that needs a missing plug-in: the order stays unpaid.
 */
public final class ConfirmYesListener implements DialogInterface.OnClickListener {
	private final PayTask task;

	public ConfirmYesListener(PayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Only dismisses; the stored task is not used here.
		dialog.dismiss();
	}
}
