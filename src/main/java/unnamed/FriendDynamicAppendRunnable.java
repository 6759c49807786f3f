/*
 * On the UI thread, appends one fetched page of friend-feed items to the view's list, points the
 * adapter at that list, redraws it and ends the loading state.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopFriendDynamicView;

final class FriendDynamicAppendRunnable implements Runnable {
	private FriendDynamicPagingTask loader;
	private FriendDynamicResult result;

	FriendDynamicAppendRunnable(FriendDynamicPagingTask loader, FriendDynamicResult result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		// An empty page adds nothing, but the adapter is still rebound and redrawn and the load
		// still finishes.
		if (result.items.size() > 0)
			WeShopFriendDynamicView.getItems(loader.view).addAll(result.items);
		(WeShopFriendDynamicView.getAdapter(loader.view)).items = WeShopFriendDynamicView.getItems(loader.view);
		(WeShopFriendDynamicView.getAdapter(loader.view)).notifyDataSetChanged();
		WeShopFriendDynamicView.finishLoad(loader.view);
	}
}
