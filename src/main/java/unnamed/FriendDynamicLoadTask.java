/*
 * Fetches the first page of the friend feed, 20 items, on a worker thread and hands the outcome to
 * the view's handler. On success it records the server's page counters and sets the list view's
 * last-page flag. It then posts FriendDynamicApplyRunnable two seconds later to swap in the data.
 * A refused response or any exception instead posts FriendDynamicRefreshRunnable to end loading,
 * plus a toast with the server's message or a network-error string.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask implements Runnable {
	final WeShopFriendDynamicView view;

	public FriendDynamicLoadTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// The page index and size are fixed at 1 and 20, so this task always reloads from the
			// start.
			FriendDynamicResult result = ApiClient.getFriendDynamic(WeShopFriendDynamicView.getContext(view), 1, 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setCurrentPage(view, result.page.currentPage);
				WeShopFriendDynamicView.setTotalPages(view, result.page.totalPages);
				// Example: currentPage 1 with totalPages 1 sets lastPage true; with totalPages 3
				// it sets it false.
				if (WeShopFriendDynamicView.getCurrentPage(view) == WeShopFriendDynamicView.getTotalPages(view))
					WeShopFriendDynamicView.getListView(view).lastPage = true;
				else
					WeShopFriendDynamicView.getListView(view).lastPage = false;
				(WeShopFriendDynamicView.getHandler(view)).postDelayed(new FriendDynamicApplyRunnable(this, result), 2000L);
			} else {
				// A refused load ends the loading and says why.
				(WeShopFriendDynamicView.getHandler(view)).post(new FriendDynamicRefreshRunnable(view));
				(WeShopFriendDynamicView.getHandler(view)).post(() -> Toast.makeText(WeShopFriendDynamicView.getContext(view), result.status.message, Toast.LENGTH_SHORT).show());
			}
		} catch (Exception e) {
			e.printStackTrace();
			(WeShopFriendDynamicView.getHandler(view)).post(new FriendDynamicRefreshRunnable(view));
			(WeShopFriendDynamicView.getHandler(view)).post(() -> Toast.makeText(WeShopFriendDynamicView.getContext(view), R.string.message_network_error, Toast.LENGTH_SHORT).show());
		}
	}
}
