/*
 * Handles a tap on the order screen's submit control. If the order has an address, it shows the
 * progress dialog and runs OrderSubmitTask on a new thread; without an address nothing is sent and
 * a fixed message is shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public OrderSubmitClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View clicked) {
        if (WeShopOrderSubmitView.getOrderInfo(this.view).address != null) {
            WeShopOrderSubmitView.getProgressDialog(this.view).show();
            new Thread(new OrderSubmitTask(this)).start();
        } else {
            WeShopOrderSubmitView.showMessage(this.view, WeShopOrderSubmitView.getHostActivity(this.view), "请填写收货地址！");
        }
    }
}
