/*
 * Opens the link action that DetailPageBinder stored on the detail view; the binder attaches this
 * listener only when that action is non-null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CommodityDetailPageView;

final class DetailPageLinkClickListener implements View.OnClickListener {
	private DetailPageBinder binder;

	DetailPageLinkClickListener(DetailPageBinder binder) {
		this.binder = binder;
	}

	public final void onClick(View view) {
		ActionNavigator.open(this.binder.activity, CommodityDetailPageView.getLinkAction(this.binder.view), null);
	}
}
