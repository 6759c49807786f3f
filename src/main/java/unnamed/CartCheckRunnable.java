package unnamed;

/**
 * Fetches the user's receivers off the UI thread and opens the page that picks one.
 */
public final class CartCheckRunnable implements Runnable {
	private final OrderCartClickListener listener;

	public CartCheckRunnable(OrderCartClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		// run is called directly, so the receiver task runs on this runnable's thread.
		new OrderCartReceiverTask(new CartCheckoutListener(listener.view)).run();
	}
}
