/*
 * Runnable that opens one list item through ActionNavigator from the main activity, with no inner
 * group attached.
 */
package unnamed;

import cn.zhui.client2821106.main;

public final class OpenItemRunnable implements Runnable {
	private main activity;
	private ListItem item;

	public OpenItemRunnable(main activity, ListItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		ActionNavigator.open(this.activity, this.item, null);
	}
}
