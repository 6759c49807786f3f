/*
 * Shows the server message from the order view's current result header, using the view held by the
 * OrderRefreshState owner.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopMyOrderView;

final class OrderOwnerRefreshTask implements Runnable {
    
    private OrderRefreshState owner;
    
    OrderOwnerRefreshTask(final OrderRefreshState owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.owner.view, WeShopMyOrderView.getActivity(this.owner.view), WeShopMyOrderView.getResult(this.owner.view).header.message);
    }
}
