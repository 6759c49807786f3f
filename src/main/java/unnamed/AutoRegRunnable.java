package unnamed;

import android.content.DialogInterface;

/**
 * Registers a new account automatically, when posted or chosen in the login prompt.
 */
final class AutoRegRunnable implements Runnable, DialogInterface.OnClickListener {
	private final StartupRunnable owner;

	AutoRegRunnable(StartupRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// A new task each time, since an AsyncTask instance executes only once.
		new AutoRegTask(this.owner.activity).execute();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		run();
	}
}
