/*
 * Off the UI thread, asks the server to confirm the cart for the chosen receiver. It then posts a
 * step to the view's handler that stores the returned address on the cart and redraws the total.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopOrderCartView;

/**
 * Confirms the order cart again for the receiver that was picked, whose address may change the total.
 */
public final class OrderCartUpdateTask implements Runnable {
	private final OrderCartActivityResultListener listener;
	private final ReceiverInfo receiver;

	public OrderCartUpdateTask(OrderCartActivityResultListener listener, ReceiverInfo receiver) {
		this.listener = listener;
		this.receiver = receiver;
	}

	public final void run() {
		try {
			// Cart 7 and receiver 3 give the query "?CartID=7&ReceiverId=3".
			final OrderConfirmInfo info = ApiClient.confirmOrder(WeShopOrderCartView.getActivity(listener.view), "?CartID=" + listener.cart.cartId + "&ReceiverId=" + receiver.id);
			WeShopOrderCartView.getHandler(listener.view).post(new Runnable() {
				public void run() {
					listener.cart.address = info.address;
					WeShopOrderCartView.showTotal(listener.view, info);
				}
			});
		} catch (Exception e) {
			// On any failure the trace is printed, and the cart and total stay as they were.
			e.printStackTrace();
		}
	}
}
