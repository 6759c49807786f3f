/*
 * Handles a tap on the right card of a goods pair. It opens that item's action from the adapter's
 * activity, then sets the personal center's reload-on-return flag for LoginResultHandler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

final class PairRightClickListener implements View.OnClickListener {
    private PairAdapter adapter;
    private GoodsItem item;

    PairRightClickListener(PairAdapter adapter, GoodsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionNavigator.open(this.adapter.activity, item.action, null);
        WeShopPersonalCenterView.setReloadOnReturn(this.adapter.view, true);
    }
}
