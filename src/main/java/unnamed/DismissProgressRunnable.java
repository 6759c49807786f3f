/*
 * SearchItemsRunnable posts this after an exception, so that the shop home's loading dialog is
 * dismissed on the handler's thread.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopShopHomeView;

final class DismissProgressRunnable
  implements Runnable
{
  private SearchItemsRunnable task;

  DismissProgressRunnable(SearchItemsRunnable task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopShopHomeView.getLoadingDialog(this.task.shopHome).dismiss();
  }
}
