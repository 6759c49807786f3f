package unnamed;

/**
 * Tells the user that the server does not hold the order as paid.
 */
final class PayFailureRunnable implements Runnable {
	private final PayCheckTask task;

	PayFailureRunnable(PayCheckTask task) {
		this.task = task;
	}

	public final void run() {
		task.dialog.dismiss();
		ApiClient.showAlert(task.listener.activity, task.listener.activity.getString(2131165224), task.listener.activity.getString(cn.zhui.client2821106.R.string.order_unpaid), 2130837738);
	}
}
