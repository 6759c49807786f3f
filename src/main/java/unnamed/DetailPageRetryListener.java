/*
 * Retry handler for the load-error dialog: it shows the view's progress dialog again and runs the
 * view's load task on a new thread. That run can proceed because the failed attempt cleared the
 * loading flag.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.CommodityDetailPageView;

/**
 * 
 *         商品详情页面重试事件监听器
 */
final class DetailPageRetryListener implements DialogInterface.OnClickListener {
	private DetailPageErrorDialog parent;

	DetailPageRetryListener(DetailPageErrorDialog errorDialog) {
		this.parent = errorDialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getProgressDialog(this.parent.task.detailView).show();
		new Thread(CommodityDetailPageView.getLoadTask(this.parent.task.detailView)).start();
	}
}
