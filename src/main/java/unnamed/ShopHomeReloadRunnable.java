/*
 * Calls the shop home view's refreshItems when run, so that a reload can be posted to a handler.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class ShopHomeReloadRunnable
  implements Runnable
{
  private WeShopShopHomeView view;

  public ShopHomeReloadRunnable(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopShopHomeView.refreshItems(this.view);
  }
}
