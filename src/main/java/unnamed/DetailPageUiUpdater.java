/*
 * Posted to the view's UI handler when the server reports a failed status; it passes that
 * StatusResult and the view's activity to showPageStatus.
 */
package unnamed;

import cn.zhui.client2821106.view.CommodityDetailPageView;

/**
 * 
 *         商品详情页面UI更新器
 */
final class DetailPageUiUpdater implements Runnable {
	private DetailPageLoadTask task;
	private StatusResult page;

	DetailPageUiUpdater(DetailPageLoadTask parentRunnable, StatusResult dePage) {
		this.task = parentRunnable;
		this.page = dePage;
	}

	public final void run() {
		this.task.detailView.showPageStatus(CommodityDetailPageView.getActivity(this.task.detailView), this.page);
	}
}
