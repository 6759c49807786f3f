/*
 * Holds a WeShopMyOrderView and passes order data straight to its setOrderData.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopMyOrderView;

public class MyOrderViewDelegate {

    public MyOrderViewDelegate(WeShopMyOrderView _view) {
        view = _view;
    }

    final public WeShopMyOrderView view;

    public void setOrderData(OrderData _data) {
        view.setOrderData(_data);
    }

}
