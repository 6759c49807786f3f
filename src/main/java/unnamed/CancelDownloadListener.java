package unnamed;

import android.content.DialogInterface;

/** The cancel button of the download dialog: closes it. */
final class CancelDownloadListener implements DialogInterface.OnClickListener {
	CancelDownloadListener(ModuleDownloadConfirmListener listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only dismisses; the listener given to the constructor is not stored.
		dialog.dismiss();
	}
}
