/*
 * Applies a prepared set of layout params to the shop home's search box when run. Posting it lets
 * a size change take effect on the view's thread.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class ShopHomeLayoutParamsRunnable implements Runnable {
    private RelativeLayout.LayoutParams params;
    private WeShopShopHomeView shopHome;

    public ShopHomeLayoutParamsRunnable(WeShopShopHomeView shopHome,
            RelativeLayout.LayoutParams params) {
        this.shopHome = shopHome;
        this.params = params;
    }

    public final void run() {
        WeShopShopHomeView.getSearchBox(shopHome).setLayoutParams(params);
    }
}
