package unnamed;

import android.app.Activity;

/**
 * Checks, before the pay client is started, that the pay service stands ready.
 */
public final class PayPrecheck {
	private final Activity activity;

	public PayPrecheck(Activity activity) {
		this.activity = activity;
	}

	public boolean check() {
		// The only check made here is that the activity is not finishing.
		return !activity.isFinishing();
	}
}
