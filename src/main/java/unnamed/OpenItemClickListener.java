/*
 * Click handler that opens the detail page's open action in the binder's activity through
 * ActionNavigator.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CommodityDetailPageView;

final class OpenItemClickListener implements View.OnClickListener {

    private DetailPageBinder holder;

    OpenItemClickListener(DetailPageBinder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ActionNavigator.open(holder.activity, CommodityDetailPageView.getOpenAction(holder.view), null);
    }
}
