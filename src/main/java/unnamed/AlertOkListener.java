package unnamed;

import android.content.DialogInterface;

/** The page's alert's button: closes the alert. */
final class AlertOkListener implements DialogInterface.OnClickListener {

	AlertOkListener(HtmlFileChooserClient client) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Every button closes the alert, and which is not read.
		dialog.dismiss();
	}
}
