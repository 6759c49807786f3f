/*
 * Logs the error from the user-name change, then shows the network-error message on the activity
 * reached through the task's owner chain. It has no follow-up action.
 */
package unnamed;

import cn.zhui.client2821106.R;

/**
 * Tells that the server could not be reached.
 */
final class UsernameErrorRunnable implements Runnable {
	private final ChangeUsernameTask task;
	private final Exception error;

	UsernameErrorRunnable(ChangeUsernameTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		ApiClient.log("Username error " + this.error);
		ActionNavigator.showError(this.task.owner.owner.activity,
				this.task.owner.owner.activity.getString(R.string.message_network_error), null);
	}
}
