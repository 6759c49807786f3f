/*
 * Action callback that redisplays the page result already stored on the detail view through its
 * activity's showPageResult, without loading anything again.
 */
package unnamed;

import cn.zhui.client2821106.view.CommodityDetailPageView;

/**
 * 
 *         商品详情页面刷新器
 */
public final class DetailPageRefresher implements ActionCallback {
	private CommodityDetailPageView detailView;

	public DetailPageRefresher(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void handle() {
		CommodityDetailPageView.getActivity(this.detailView).showPageResult(
				CommodityDetailPageView.getPageResult(this.detailView));
	}
}
