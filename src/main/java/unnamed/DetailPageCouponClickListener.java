/*
 * Opens the coupon action that DetailPageBinder stored on the detail view, using the binder's
 * activity and passing null as the third argument to ActionNavigator.open.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CommodityDetailPageView;

/**
 * 
 *         商品详情页面优惠卷点击事件监听器
 */
final class DetailPageCouponClickListener implements View.OnClickListener {
	private DetailPageBinder binder;

	DetailPageCouponClickListener(DetailPageBinder binder) {
		this.binder = binder;
	}

	public final void onClick(View view) {
		ActionNavigator.open(this.binder.activity, CommodityDetailPageView.getCouponAction(this.binder.view), null);
	}
}
