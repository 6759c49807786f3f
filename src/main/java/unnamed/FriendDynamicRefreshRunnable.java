/*
 * Posted to the UI thread by both feed tasks when a fetch is refused or fails; it only ends the
 * view's loading state and leaves the list untouched.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopFriendDynamicView;

public final class FriendDynamicRefreshRunnable implements Runnable {
	private WeShopFriendDynamicView view;

	public FriendDynamicRefreshRunnable(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.finishLoad(view);
	}
}
