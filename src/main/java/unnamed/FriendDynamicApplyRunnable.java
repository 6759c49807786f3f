/*
 * On the UI thread, replaces the view's feed with a freshly fetched first page: it resets the page
 * counter to 1, clears the old items, installs the result's list, binds it to the adapter, redraws
 * and ends the loading state.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopFriendDynamicView;

final class FriendDynamicApplyRunnable implements Runnable {
	private FriendDynamicLoadTask loader;
	private FriendDynamicResult result;

	FriendDynamicApplyRunnable(FriendDynamicLoadTask loader, FriendDynamicResult result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.setCurrentPage(loader.view, 1);
		// Clearing before replacing empties the old list object, which the adapter still points at
		// until it is rebound two lines below.
		WeShopFriendDynamicView.getItems(loader.view).clear();
		WeShopFriendDynamicView.setItems(loader.view, result.items);
		(WeShopFriendDynamicView.getAdapter(loader.view)).items = WeShopFriendDynamicView.getItems(loader.view);
		(WeShopFriendDynamicView.getAdapter(loader.view)).notifyDataSetChanged();
		WeShopFriendDynamicView.finishLoad(loader.view);
	}
}
