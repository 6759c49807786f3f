/*
 * Calls the shop home view's refreshItems when run, so that a refresh can be posted or scheduled.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class ShopHomeRefreshRunnable
  implements Runnable
{
  private WeShopShopHomeView view;

  public ShopHomeRefreshRunnable(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopShopHomeView.refreshItems(this.view);
  }
}
