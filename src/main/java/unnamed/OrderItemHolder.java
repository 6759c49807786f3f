/*
 * Holds the views of one inflated order row so OrderListAdapter can rebind a recycled row without
 * repeating the findViewById lookups; the constructor argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.view.WeShopMyOrderView;

public final class OrderItemHolder {
    
    TextView amountText;
    TextView countText;
    TextView dateText;
    TextView firstActionText;
    TextView nameText;
    TextView secondActionText;
    TextView statusText;
    ImageView thumbnail;
    
    OrderItemHolder(final WeShopMyOrderView orderView) {
        super();
    }
}
