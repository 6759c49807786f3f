package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;

/**
 * Asks a user with no stored login how to sign in.
 */
final class LoginPromptRunnable implements Runnable {
	final StartupRunnable startupRunnable;

	LoginPromptRunnable(StartupRunnable startupRunnable) {
		this.startupRunnable = startupRunnable;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.startupRunnable.activity).setIcon(2130837662)
				.setTitle(R.string.alert_notice).setMessage(R.string.login_prompt).setCancelable(false)
				.setNegativeButton(R.string.autoreg, new AutoRegRunnable(this.startupRunnable)).show();
	}
}
