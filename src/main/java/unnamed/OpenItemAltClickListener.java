/*
 * Click handler that opens the detail page's shop action in the binder's activity through
 * ActionNavigator.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CommodityDetailPageView;

final class OpenItemAltClickListener implements View.OnClickListener {

    private DetailPageBinder holder;

    OpenItemAltClickListener(DetailPageBinder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ActionNavigator.open(holder.activity, CommodityDetailPageView.getShopAction(holder.view), null);
    }
}
