package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog of a failed cart load.
 */
public final class CartLoadDismissListener implements DialogInterface.OnClickListener {
	public CartLoadDismissListener(CartLoadTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
