package unnamed;

/**
 * Sends the order cart's submit off the UI thread.
 */
public final class CartSubmitRunnable implements Runnable {
	final CartAddressCheckListener listener;

	public CartSubmitRunnable(CartAddressCheckListener listener) {
		this.listener = listener;
	}

	public final void run() {
		// Each call starts a new thread for the submit.
		new Thread(new OrderCartSubmitTask(this)).start();
	}
}
