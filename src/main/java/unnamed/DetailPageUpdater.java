package unnamed;

import cn.zhui.client2821106.view.CommodityDetailPageView;

/**
 * 
 *         商品详情页面更新器
 */
public final class DetailPageUpdater implements DetailPageCallback {
	private CommodityDetailPageView detailView;

	public DetailPageUpdater(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void loadPage() {
		CommodityDetailPageView.loadPage(this.detailView, CommodityDetailPageView.getActivity(this.detailView));
	}
}
