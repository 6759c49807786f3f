/*
 * Shows an alert for a failed detail-page load, with the exception message as its text, a retry
 * button that restarts loading and a close button that finishes the activity. DetailPageLoadTask
 * posts it to the view's UI handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CommodityDetailPageView;

/**
 * 
 *         商品详情页面错误对话框
 */
final class DetailPageErrorDialog implements Runnable {
	final DetailPageLoadTask task;
	private Exception error;

	DetailPageErrorDialog(DetailPageLoadTask loadTask, Exception e) {
		this.task = loadTask;
		this.error = e;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.task.detailView)).setIcon(R.drawable.alert_icon)
					.setTitle(R.string.alert_notice).setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry, new DetailPageRetryListener(this))
					.setNegativeButton(R.string.alert_close, new DetailPageErrorCancelListener(this)).show();
		} catch (Exception e) {
			// A failure while building or showing the dialog is only printed, and then no dialog
			// appears.
			e.printStackTrace();
		}
	}
}
