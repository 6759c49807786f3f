/*
 * Logs the load error, then shows an alert whose only button, retry, hands this runnable to
 * RetryDialogListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;

/**
 * Tells that the home could not be loaded, and offers to try again.
 */
final class LoadErrorRunnable implements Runnable {
	final StartupRunnable startupRunnable;
	private final Exception error;

	LoadErrorRunnable(StartupRunnable startupRunnable, Exception error) {
		this.startupRunnable = startupRunnable;
		this.error = error;
	}

	@Override
	public final void run() {
		ApiClient.log("loadContent error " + this.error);
		// Not cancelable, so the back key cannot dismiss it; the only way out is the retry button.
		new AlertDialog.Builder(this.startupRunnable.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice)
				.setMessage(R.string.message_network_error).setCancelable(false)
				.setPositiveButton(R.string.retry, new RetryDialogListener(this)).show();
	}
}
