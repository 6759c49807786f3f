/*
 * Submits the cart only when it has a delivery address. With an address on the cart data, it shows
 * the progress dialog and posts a CartSubmitRunnable to the view's handler. Without one, it shows
 * a fixed message and submits nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopOrderCartView;

public final class CartAddressCheckListener implements View.OnClickListener {
    
    /**
     * Package-visible because the submit chain reaches the cart view through this listener as
     * listener.view.
     */
    final WeShopOrderCartView view;
    
    public CartAddressCheckListener(final WeShopOrderCartView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void onClick(final View view) {
        if (WeShopOrderCartView.getCartData(this.view).address != null) {
            WeShopOrderCartView.getProgressDialog(this.view).show();
            WeShopOrderCartView.getHandler(this.view).post(new CartSubmitRunnable(this));
        }
        else {
            WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01");
        }
    }
}
