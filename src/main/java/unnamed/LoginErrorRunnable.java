/*
 * Logs a login failure and shows the network-error message, with no status, on the activity
 * reached through the task's owner chain.
 */
package unnamed;

import cn.zhui.client2821106.R;

/**
 * Tells that the server could not be reached.
 */
final class LoginErrorRunnable implements Runnable {
	private final LoginTask task;
	private final Exception error;

	LoginErrorRunnable(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		ApiClient.log("Login error " + this.error);
		ActionNavigator.showError(this.task.owner.owner.activity,
				this.task.owner.owner.activity.getString(R.string.message_network_error), null);
	}
}
