/*
 * Handles a tap on the order's link. It opens the order's link action through ActionNavigator from
 * the order screen's host activity and changes no state of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopOrderSubmitView;

public final class ProtocolLinkClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView view;

    public ProtocolLinkClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View clicked) {
        ActionNavigator.open(WeShopOrderSubmitView.getHostActivity(this.view), WeShopOrderSubmitView.getOrderInfo(this.view).linkAction, null);
    }
}
