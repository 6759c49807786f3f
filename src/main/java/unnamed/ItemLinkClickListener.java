/*
 * Handles a tap on a goods row's picture. It opens the goods item's action through
 * ActionNavigator, then sets the personal center's reload-on-return flag, which LoginResultHandler
 * checks.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

final class ItemLinkClickListener implements View.OnClickListener {
    private PersonalItemAdapter adapter;
    private FeedItem item;

    ItemLinkClickListener(PersonalItemAdapter adapter, FeedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionNavigator.open(this.adapter.activity, item.goodsInfo.action, null);
        WeShopPersonalCenterView.setReloadOnReturn(this.adapter.view, true);
    }
}
