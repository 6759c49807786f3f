package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.main;

/**
 * Tells that the automatic registration was refused, with the server's message, or could not reach
 * the server; at the start, its OK asks again how to sign in.
 */
final class RegFailRunnable implements Runnable, DialogInterface.OnClickListener {
	private final AutoRegTask task;

	RegFailRunnable(AutoRegTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// A null result means no answer came, so the network message replaces the server's. The
		// dialog cannot be cancelled, so OK is the only way out.
		new AlertDialog.Builder(this.task.context).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice).setCancelable(false)
				.setMessage(this.task.result == null ? this.task.context.getString(R.string.message_network_error) : this.task.result.status.message)
				.setPositiveButton(R.string.alert_ok, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only on the main screen does OK lead back to the sign-in prompt. Elsewhere it just
		// closes the dialog.
		if (this.task.context instanceof main) {
			// main's load runnable must be a StartupRunnable for this cast.
			new LoginPromptRunnable((StartupRunnable) main.getLoadRunnable((main) this.task.context)).run();
		}
	}
}
