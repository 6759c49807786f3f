package unnamed;

import cn.zhui.client2821106.view.WeShopMyOrderView;

/**
 * Loads the view's page of orders off the UI thread and posts the list's update, the server's
 * message or the error.
 */
public final class OrderRefreshState implements Runnable {
	final WeShopMyOrderView view;

	public OrderRefreshState(WeShopMyOrderView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// The delegate stores the loaded orders in the view. The result is then read back from
			// the view.
			new MyOrderViewDelegate(view).setOrderData(ApiClient.getOrders(WeShopMyOrderView.getActivity(view),
					WeShopMyOrderView.getActionItem(view).actionParam, WeShopMyOrderView.getPage(view)));
			if (WeShopMyOrderView.getResult(view).header.success) {
				// On success the list is refreshed. Otherwise the server's message is shown.
				WeShopMyOrderView.getHandler(view).post(new OrderListRefreshTask(view));
			} else {
				WeShopMyOrderView.getHandler(view).post(new OrderOwnerRefreshTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The error is shown on the handler's thread, not on this worker thread.
			WeShopMyOrderView.getHandler(view).post(new OrderErrorShowTask(this, e));
		}
	}
}
