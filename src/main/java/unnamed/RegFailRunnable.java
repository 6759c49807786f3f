package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;

/**
 * Tells that the automatic registration was refused, with the server's message.
 */
final class RegFailRunnable implements Runnable {
	private final AutoRegTask task;

	RegFailRunnable(AutoRegTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.task.context).setIcon(2130837662).setTitle(R.string.alert_notice)
				.setMessage(this.task.result.status.message).setPositiveButton(R.string.alert_ok, null).show();
	}
}
