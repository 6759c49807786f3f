package unnamed;

import android.widget.Toast;

/**
 * Tells that the version in use is the newest.
 */
final class NoUpdateTask implements Runnable {
	private final UpdateCheckTask task;
	private final UpdateInfo info;

	NoUpdateTask(UpdateCheckTask task, UpdateInfo info) {
		this.task = task;
		this.info = info;
	}

	@Override
	public final void run() {
		// Shows the server's message rather than fixed text, and must run on the UI thread.
		Toast.makeText(this.task.holder.adapter.activity, this.info.result.message, Toast.LENGTH_SHORT).show();
	}
}
