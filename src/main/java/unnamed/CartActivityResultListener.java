/*
 * Reacts to results returned to the cart view. Request code 60123 with result code 10009 reloads
 * the cart. Request code 60234 while in edit mode leaves edit mode, reloads the cart and swaps the
 * edit icon's drawable.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.view.WeShopCartView;

public final class CartActivityResultListener implements ActivityResultCallback {

    public CartActivityResultListener(WeShopCartView cartView) {
        view = cartView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60123 && resultCode == 10009) {
            WeShopCartView.loadCart(view);
        }
        if (requestCode == 60234 && WeShopCartView.isEditMode(view)) {
        	WeShopCartView.setEditMode(view, false);
        	WeShopCartView.loadCart(view);
            WeShopCartView.getEditIcon(view).setImageDrawable(WeShopCartView.getActivity(view).getResources().getDrawable(0x7f0200e0));
        }
    }

    private WeShopCartView view;
}
