/*
 * Sets the shop home's search box to a stored set of layout params when run. It is meant to be
 * posted, so the change happens on the thread that owns the view.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class ShopHomeLayoutRunnable
  implements Runnable
{
  private RelativeLayout.LayoutParams params;
  private WeShopShopHomeView view;

  public ShopHomeLayoutRunnable(WeShopShopHomeView view, RelativeLayout.LayoutParams params)
  {
    this.view = view;
    this.params = params;
  }

  public final void run()
  {
    WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(this.params);
  }
}
