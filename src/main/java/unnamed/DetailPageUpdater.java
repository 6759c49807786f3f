/*
 * Action callback that reloads the detail page by calling loadPage with the view's activity,
 * unlike DetailPageRefresher, which only redisplays the stored result.
 */
package unnamed;

import cn.zhui.client2821106.view.CommodityDetailPageView;

/**
 * 
 *         商品详情页面更新器
 */
public final class DetailPageUpdater implements ActionCallback {
	private CommodityDetailPageView detailView;

	public DetailPageUpdater(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void handle() {
		CommodityDetailPageView.loadPage(this.detailView, CommodityDetailPageView.getActivity(this.detailView));
	}
}
