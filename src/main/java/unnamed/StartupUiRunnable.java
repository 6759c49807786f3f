package unnamed;

import cn.zhui.client2821106.main;

/**
 * Shows the loading sign when the start-up begins.
 */
final class StartupUiRunnable implements Runnable {
	private final StartupRunnable owner;

	StartupUiRunnable(StartupRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Only turns the loading sign on; the rest of the start-up turns it off.
		main.setLoading(this.owner.activity, true);
	}
}
