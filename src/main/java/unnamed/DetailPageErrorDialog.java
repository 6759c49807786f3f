package unnamed;

import android.app.AlertDialog;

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

	/**
	 * Uses the exception message as dialog text; positive retries, negative closes the activity.
	 */
	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.task.detailView)).setIcon(2130837662)
					.setTitle(2131165224).setMessage(this.error.getMessage())
					.setPositiveButton(2131165223, new DetailPageRetryListener(this))
					.setNegativeButton(2131165225, new DetailPageErrorCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
