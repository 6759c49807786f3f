package unnamed;

import cn.zhui.client2821106.R;

/**
 * Tells the user that the server does not hold the order as paid.
 */
final class PayFailureRunnable implements Runnable {
	private final PayCheckTask task;

	PayFailureRunnable(PayCheckTask task) {
		this.task = task;
	}

	public final void run() {
		// The progress dialog is closed before the alert opens.
		task.dialog.dismiss();
		ApiClient.showAlert(task.listener.activity, task.listener.activity.getString(R.string.alert_notice), task.listener.activity.getString(R.string.order_unpaid), R.drawable.pay_error);
	}
}
