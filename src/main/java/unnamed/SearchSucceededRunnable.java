/*
 * Shows a successful shop search on the handler's thread. The first success builds a
 * ShopItemAdapter over the view's display items and attaches it to the list. Later successes give
 * the existing adapter the new display items and redraw.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopShopHomeView;

final class SearchSucceededRunnable
  implements Runnable
{
  private SearchItemsRunnable task;

  SearchSucceededRunnable(SearchItemsRunnable task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopShopHomeView.getLoadingDialog(this.task.shopHome).dismiss();
    if (WeShopShopHomeView.getCityAdapter(this.task.shopHome) == null)
    {
      WeShopShopHomeView.setCityAdapter(this.task.shopHome, new ShopItemAdapter(this.task.shopHome, WeShopShopHomeView.getActivity(this.task.shopHome), WeShopShopHomeView.getDisplayItems(this.task.shopHome)));
      WeShopShopHomeView.getListView(this.task.shopHome).setAdapter(WeShopShopHomeView.getCityAdapter(this.task.shopHome));
    }
    else
    {
      WeShopShopHomeView.getCityAdapter(this.task.shopHome).setItems(WeShopShopHomeView.getDisplayItems(this.task.shopHome));
      WeShopShopHomeView.getCityAdapter(this.task.shopHome).notifyDataSetChanged();
      // The refreshing flag is cleared only on this update path, not when the adapter is first
      // created.
      if (WeShopShopHomeView.isRefreshing(this.task.shopHome))
        WeShopShopHomeView.setRefreshing(this.task.shopHome, false);
    }
  }
}
