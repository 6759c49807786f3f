/*
 * Turns the stored cart result into the flat row list the cart list shows, or switches to the
 * empty-cart layout. Each shop group adds its items in order, preceded by a header row built from
 * the group's id, name and image. A new CartAdapter is then created over the fresh list and set on
 * the list view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask implements Runnable {

    public CartRefreshTask(WeShopCartView weshopcartview) {
        view = weshopcartview;
    }

    @Override
    public final void run() {
        // A null group list, or a successful result with zero groups, counts as empty. A failed
        // result with zero groups falls through to the else branch and builds an empty row list.
        if (WeShopCartView.getCartResult(view).shopGroups == null || (WeShopCartView.getCartResult(view).status.success && WeShopCartView.getCartResult(view).shopGroups.size() == 0)) {
            view.findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cart_list).setVisibility(View.GONE);
            view.findViewById(R.id.cart_total).setVisibility(View.GONE);
            view.findViewById(R.id.cart_checkout).setVisibility(View.GONE);
        } else {
            ArrayList arraylist = WeShopCartView.getCartResult(view).shopGroups;
            // The row list is rebuilt from scratch on each run, so rows from an earlier refresh
            // never pile up. Groups of 2 and 3 items give 1+2+1+3 = 7 rows, while a single group
            // of 3 items gives just 3.
            WeShopCartView.setCartItems(view, new ArrayList());
            for (int i = 0; i < arraylist.size(); i++) {
                // header row for the shop, only added when the cart holds more than one shop
                CartItem header = new CartItem();
                header.id = ((CartShopGroup) arraylist.get(i)).id;
                header.name = ((CartShopGroup) arraylist.get(i)).name;
                header.imageUrl = ((CartShopGroup) arraylist.get(i)).imageUrl;
                if (WeShopCartView.getCartResult(view).shopGroups.size() != 1) {
                	WeShopCartView.getCartItems(view).add(header);
                }
                for (int j = 0; j < ((CartShopGroup) arraylist.get(i)).items.size(); j++) {
                	WeShopCartView.getCartItems(view).add((CartItem) ((CartShopGroup) arraylist.get(i)).items.get(j));
                }
            }
            // The total is reset to "0.00" each time the adapter is rebuilt.
            WeShopCartView.getTotalPriceText(view).setText("0.00");
            WeShopCartView.setCartAdapter(new CartAdapter(view, WeShopCartView.getActivity(view), WeShopCartView.getCartItems(view)));
            WeShopCartView.getListView(view).setAdapter(WeShopCartView.getCartAdapter());
        }
    }

    private WeShopCartView view;
}
