/*
 * Loads the commodity detail page off the UI thread and routes the outcome. It fetches the page
 * result through ApiClient.loadDetailPage using fields of the view's request item and stores it on
 * the view. On a failed status it posts a DetailPageUiUpdater; on success it passes the content's
 * uiData to setUI and dismisses the progress dialog. An exception dismisses the dialog and posts a
 * DetailPageErrorDialog.
 */
package unnamed;

import cn.zhui.client2821106.view.CommodityDetailPageView;

/**
 * 
 *         商品详情页面加载任务
 */
public final class DetailPageLoadTask implements Runnable {
	final CommodityDetailPageView detailView;

	public DetailPageLoadTask(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	public void run() {
		// The loading flag stops a second run while one is in progress; this method clears it only
		// in the catch branch, which lets a retry run again.
		if (!CommodityDetailPageView.isLoading(this.detailView)) {
			CommodityDetailPageView.setLoading(this.detailView, true);
			ApiClient.log("AppDebug", "StartLoadingHtml");

			try {
				CommodityDetailPageView.setPageResult(this.detailView, ApiClient.loadDetailPage(CommodityDetailPageView.getActivity(this.detailView), 
						CommodityDetailPageView.getRequestItem(detailView).zid,
						CommodityDetailPageView.getRequestItem(detailView).actionId, "",
						CommodityDetailPageView.getRequestItem(detailView).actionParam, 1, 0, "", "", 200,
						CommodityDetailPageView.getRequestItem(detailView), true));
				ApiClient.log("AppDebug", "EndLoadingHtml");
				// This reads the result back from the view, so it depends on setPageResult having
				// stored a non-null value.
				if (!CommodityDetailPageView.getPageResult(this.detailView).status.success) {
					StatusResult dePage = CommodityDetailPageView
							.getPageResult(this.detailView).status;
					CommodityDetailPageView.getUiHandler(this.detailView).post(new DetailPageUiUpdater(this, dePage));
				} else {
					this.detailView.setUI(CommodityDetailPageView.getActivity(this.detailView), 
							CommodityDetailPageView.getPageResult(this.detailView).content.uiData);
					CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
				}
			} catch (Exception e) {
				CommodityDetailPageView.setLoading(this.detailView, false);
				CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
				CommodityDetailPageView.getUiHandler(this.detailView).post(new DetailPageErrorDialog(this, e));
			}
		}
	}
}
