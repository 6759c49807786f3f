/*
 * Logs the failure of the update check, then shows a short network-error toast on the adapter's
 * activity. It must run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.R;

/**
 * Tells that the update check failed.
 */
final class UpdateErrorTask implements Runnable {
	private final UpdateCheckTask task;
	private final Exception error;

	UpdateErrorTask(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		ApiClient.log("update check " + this.error);
		Toast.makeText(this.task.holder.adapter.activity, R.string.message_network_error, Toast.LENGTH_SHORT).show();
	}
}
