/*
 * Fetches the next page of the friend feed on a worker thread and posts
 * FriendDynamicAppendRunnable two seconds later to add it to the list. The request uses the page
 * number the view holds when the task runs. Like the first-page load, it records the server's page
 * counters and the list view's last-page flag. On a refused response or an exception, it lowers
 * the stored page by one before posting FriendDynamicRefreshRunnable and a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopFriendDynamicView;

public final class FriendDynamicPagingTask implements Runnable {
	final WeShopFriendDynamicView view;

	public FriendDynamicPagingTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			FriendDynamicResult result = ApiClient.getFriendDynamic(WeShopFriendDynamicView.getContext(view), WeShopFriendDynamicView.getCurrentPage(view), 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setCurrentPage(view, result.page.currentPage);
				WeShopFriendDynamicView.setTotalPages(view, result.page.totalPages);
				if (WeShopFriendDynamicView.getCurrentPage(view) == WeShopFriendDynamicView.getTotalPages(view))
					WeShopFriendDynamicView.getListView(view).lastPage = true;
				else
					WeShopFriendDynamicView.getListView(view).lastPage = false;
				// drop type-4 entries whose forwarded item is missing
				int i = 0;
				// Removing while walking forward needs both i and the cached size j lowered, so
				// that the element that slid into slot i is checked next. Example: size 3 with a
				// bad entry at 1: after removal i drops to 0 and increments back to 1, j becomes
				// 2, and the former entry 2 is checked.
				for (int j = result.items.size(); i < j; i++)
					if (((FeedItem) result.items.get(i)).type == 4 && ((FeedItem) result.items.get(i)).forward.forwardedItem == null) {
						result.items.remove(i);
						i--;
						j--;
					}

				(WeShopFriendDynamicView.getHandler(view)).postDelayed(new FriendDynamicAppendRunnable(this, result), 2000L);
			} else {
				// A refused page ends the loading, says why and is asked for again by the next tap.
				WeShopFriendDynamicView.setCurrentPage(view, WeShopFriendDynamicView.getCurrentPage(view) - 1);
				(WeShopFriendDynamicView.getHandler(view)).post(new FriendDynamicRefreshRunnable(view));
				(WeShopFriendDynamicView.getHandler(view)).post(() -> Toast.makeText(WeShopFriendDynamicView.getContext(view), result.status.message, Toast.LENGTH_SHORT).show());
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopFriendDynamicView.setCurrentPage(view, WeShopFriendDynamicView.getCurrentPage(view) - 1);
			(WeShopFriendDynamicView.getHandler(view)).post(new FriendDynamicRefreshRunnable(view));
			(WeShopFriendDynamicView.getHandler(view)).post(() -> Toast.makeText(WeShopFriendDynamicView.getContext(view), R.string.message_network_error, Toast.LENGTH_SHORT).show());
		}
	}
}
