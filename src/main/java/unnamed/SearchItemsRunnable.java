/*
 * Fetches one page of a shop's items for a city, tag and keywords on a worker thread and stores it
 * in the shop home view. Results are added to the view's item list, and the current and total page
 * counts and the list's last-page flag are updated. A success or failure runnable is then posted
 * to the view's handler to do the UI work. An exception only posts a dialog dismiss.
 */
package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsRunnable
  implements Runnable
{
  private long cityId;
  private String keywords;
  private String tag;
  final WeShopShopHomeView shopHome;

  public SearchItemsRunnable(WeShopShopHomeView shopHome, long cityId, String tag, String keywords)
  {
    this.shopHome = shopHome;
    this.cityId = cityId;
    this.tag = tag;
    this.keywords = keywords;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopShopHomeView.getActivity(this.shopHome);
      String query = WeShopShopHomeView.getShopInfo(this.shopHome).query;
      int page = WeShopShopHomeView.getCurrentPage(this.shopHome);
      // The tag and keywords are URL-encoded; the query is added as given. A null tag or keywords
      // value would throw, which the catch turns into a plain dismiss.
      String url = ApiParams.getBaseUrl(activity, "") + "/weshop/shop/WsSearchItems." + ApiParams.ext + "?" + query + "&cid=" + this.cityId + "&tag=" + URLEncoder.encode(this.tag) + "&keywords=" + URLEncoder.encode(this.keywords) + "&CurrentPage=" + page + "&PageSize=" + 20 + ApiParams.getCommonParams(activity);
      SearchItemsResult result = new SearchItemsResult(HttpClient.request(activity, url, 0, true, false));
      if (result.status.success)
      {
        // New items are added to the existing list, so items from earlier pages stay in it.
        WeShopShopHomeView.getItems(this.shopHome).addAll(result.items);
        // In append mode the page is worked out from the whole list; otherwise it comes from this
        // response's items alone.
        if (WeShopShopHomeView.isAppending(this.shopHome))
        {
          WeShopShopHomeView.setCurrentPage(this.shopHome, WeShopShopHomeView.pageOf(this.shopHome, WeShopShopHomeView.getItems(this.shopHome)));
          WeShopShopHomeView.setAppending(this.shopHome, false);
        }
        else
        {
          WeShopShopHomeView.setCurrentPage(this.shopHome, WeShopShopHomeView.pageOf(this.shopHome, result.items));
        }
        WeShopShopHomeView.setTotalPages(this.shopHome, result.page.totalPages);
        WeShopShopHomeView.setAppending(this.shopHome, result.page.appending);
        // Reaching the total page count marks the list view as being on its last page; any other
        // count clears that mark.
        if (WeShopShopHomeView.getCurrentPage(this.shopHome) == WeShopShopHomeView.getTotalPages(this.shopHome))
          WeShopShopHomeView.getListView(this.shopHome).lastPage = true;
        else
          WeShopShopHomeView.getListView(this.shopHome).lastPage = false;
        // The flag is cleared again here, so the value taken from the result above never lasts.
        WeShopShopHomeView.setAppending(this.shopHome, false);
        WeShopShopHomeView.getHandler(this.shopHome).post(new SearchSucceededRunnable(this));
      }
      else
      {
        WeShopShopHomeView.getHandler(this.shopHome).post(new SearchFailedRunnable(this, result));
      }
    }
    catch (Exception e)
    {
      WeShopShopHomeView.getHandler(this.shopHome).post(new DismissProgressRunnable(this));
      e.printStackTrace();
    }
  }
}
