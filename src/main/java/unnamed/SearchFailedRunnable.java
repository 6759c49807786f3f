/*
 * Reports a failed shop search on the handler's thread: it dismisses the loading dialog and shows
 * the status message the server returned.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopShopHomeView;

final class SearchFailedRunnable
  implements Runnable
{
  private SearchItemsResult result;
  private SearchItemsRunnable task;

  SearchFailedRunnable(SearchItemsRunnable task, SearchItemsResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopShopHomeView.getLoadingDialog(this.task.shopHome).dismiss();
    WeShopShopHomeView.showError(this.task.shopHome, WeShopShopHomeView.getActivity(this.task.shopHome), this.result.status.message);
    // The list is emptied only when no item adapter was ever set; if one exists, its rows stay
    // visible.
    if (WeShopShopHomeView.getCityAdapter(this.task.shopHome) == null)
      WeShopShopHomeView.getListView(this.task.shopHome).setAdapter(null);
  }
}
