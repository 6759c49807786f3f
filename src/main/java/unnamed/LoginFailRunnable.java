package unnamed;

/**
 * Shows the server's message when it refuses the login.
 */
final class LoginFailRunnable implements Runnable {
	private final LoginTask task;
	private final RegResult result;

	LoginFailRunnable(LoginTask task, RegResult result) {
		this.task = task;
		this.result = result;
	}

	/**
	 * result must hold a status; its message is shown as the server sent it.
	 */
	@Override
	public final void run() {
		ActionNavigator.showError(this.task.owner.owner.activity, this.result.status.message, this.result.status);
	}
}
