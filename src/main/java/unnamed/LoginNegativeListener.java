package unnamed;

import android.content.DialogInterface;

/**
 * Registers a new account automatically for a user with no login.
 */
final class LoginNegativeListener implements DialogInterface.OnClickListener {
	private final LogoutClickListener listener;

	LoginNegativeListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A new AutoRegTask is made per tap, since an AsyncTask can be executed only once.
		new AutoRegTask(this.listener.view.activity).execute();
	}
}
