/*
 * Shows an alert with three ways in: login, registration or automatic registration, each handled
 * by its own listener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;

/**
 * Asks a user with no stored login how to sign in.
 */
public final class LoginPromptRunnable implements Runnable {
	final StartupRunnable startupRunnable;

	public LoginPromptRunnable(StartupRunnable startupRunnable) {
		this.startupRunnable = startupRunnable;
	}

	@Override
	public final void run() {
		// Not cancelable, so a button must be picked; the autoreg listener takes the startup
		// runnable, the other two take this prompt.
		new AlertDialog.Builder(this.startupRunnable.activity).setIcon(R.drawable.alert_icon)
				.setTitle(R.string.alert_notice).setMessage(R.string.login_prompt).setCancelable(false)
				.setPositiveButton(R.string.action_login, new LoginDialogListener(this))
				.setNeutralButton(R.string.register, new RegDialogListener(this))
				.setNegativeButton(R.string.autoreg, new AutoRegRunnable(this.startupRunnable)).show();
	}
}
