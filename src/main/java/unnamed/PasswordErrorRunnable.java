/*
 * Handles a failed password change: it logs the exception through ApiClient and shows the fixed
 * network-error string on the owner's activity.
 */
package unnamed;

import cn.zhui.client2821106.R;

/**
 * Tells that the server could not be reached.
 */
final class PasswordErrorRunnable implements Runnable {
	private final ChangePasswordTask task;
	private final Exception error;

	PasswordErrorRunnable(ChangePasswordTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		ApiClient.log("Password error " + this.error);
		// The exception text is only logged, and the user sees the fixed message.
		ActionNavigator.showError(this.task.owner.owner.activity,
				this.task.owner.owner.activity.getString(R.string.message_network_error), null);
	}
}
