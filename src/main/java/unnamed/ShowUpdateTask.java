/*
 * Shows the update dialog when run, and acts as the dialog's own download-button listener. run()
 * must execute on a thread that may show dialogs. A click on the download button then hands the
 * stored address to whichever app views it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2821106.R;

/**
 * Shows the newer version; its download button opens the version's address.
 */
final class ShowUpdateTask implements Runnable, DialogInterface.OnClickListener {
	private final UpdateCheckTask task;
	private final String message;
	private final String url;

	ShowUpdateTask(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		// The negative button has no listener, so it only closes the dialog and nothing is opened.
		new AlertDialog.Builder(this.task.holder.adapter.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice)
				.setMessage(this.message).setPositiveButton(R.string.download, this)
				.setNegativeButton(R.string.alert_wrong, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An ACTION_VIEW intent with the parsed address lets the system pick the app that opens
		// it.
		this.task.holder.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
