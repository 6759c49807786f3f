/*
 * Handles a tap on a post row's action area. It opens the post's action through ActionNavigator
 * from the adapter's activity, then sets the personal center's reload-on-return flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

final class ItemActionClickListener implements View.OnClickListener {
    private PersonalItemAdapter adapter;
    private FeedItem item;

    ItemActionClickListener(PersonalItemAdapter adapter, FeedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionNavigator.open(this.adapter.activity, item.postInfo.action, null);
        WeShopPersonalCenterView.setReloadOnReturn(this.adapter.view, true);
    }
}
