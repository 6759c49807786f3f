/*
 * Shows an exception's message through the order view's message helper, using the view held by the
 * OrderRefreshState owner. getMessage can be null for exceptions built without text.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopMyOrderView;

final class OrderErrorShowTask implements Runnable {
    
    private Exception error;
    private OrderRefreshState owner;
    
    OrderErrorShowTask(final OrderRefreshState owner, final Exception error) {
        super();
        this.owner = owner;
        this.error = error;
    }
    
    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.owner.view, WeShopMyOrderView.getActivity(this.owner.view), this.error.getMessage());
    }
}
