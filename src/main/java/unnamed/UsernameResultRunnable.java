/*
 * Shows the server's message as a short toast on the activity of the task's owner chain. It must
 * run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to the change.
 */
final class UsernameResultRunnable implements Runnable {
	private final ChangeUsernameTask task;
	private final String message;

	UsernameResultRunnable(ChangeUsernameTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.task.owner.owner.activity, this.message, Toast.LENGTH_SHORT).show();
	}
}
