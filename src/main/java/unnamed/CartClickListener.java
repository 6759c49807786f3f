/*
 * On click, opens the action item stored on the cart view's data through ActionNavigator, passing
 * null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopOrderCartView;

public final class CartClickListener implements View.OnClickListener {
    
    private WeShopOrderCartView view;
    
    public CartClickListener(final WeShopOrderCartView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void onClick(final View view) {
        ActionNavigator.open(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCartData(this.view).actionItem, null);
    }
}
