package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopShopHomeView;

import java.net.URLEncoder;

/**
 * Fetches one page of 20 search results on a worker thread and posts the UI updates to the view's
 * handler.
 */
public final class SearchItemsRunnable
  implements Runnable
{
  private long cityId;
  private String keywords;
  private String tag;
  final WeShopShopHomeView shopHome;

  public SearchItemsRunnable(WeShopShopHomeView paramWeShopShopHomeView, long paramLong, String paramString1, String paramString2)
  {
    this.shopHome = paramWeShopShopHomeView;
    this.cityId = paramLong;
    this.tag = paramString1;
    this.keywords = paramString2;
  }

  public final void run()
  {
    try
    {
      BaseActivity localContext = WeShopShopHomeView.getActivity(this.shopHome);
      String str1 = WeShopShopHomeView.getShopInfo(this.shopHome).query;
      long l = this.cityId;
      String str2 = this.tag;
      String str3 = this.keywords;
      int i = WeShopShopHomeView.getCurrentPage(this.shopHome);
      // The tag and keywords are URL-encoded; the query is added as given. A null tag or keywords
      // value would throw, which the catch turns into a plain dismiss.
      String str4 = ApiParams.getBaseUrl(localContext, "") + "/weshop/shop/WsSearchItems." + ApiParams.ext + "?" + str1 + "&cid=" + l + "&tag=" + URLEncoder.encode(str2) + "&keywords=" + URLEncoder.encode(str3) + "&CurrentPage=" + i + "&PageSize=" + 20 + ApiParams.getCommonParams(localContext);
      SearchItemsResult localSearchItemsResult = new SearchItemsResult(HttpClient.request(localContext, str4, 0, true, false));
      if (localSearchItemsResult.status.success)
      {
        // Results are always added to the existing list. Callers clear it for a new search.
        WeShopShopHomeView.getItems(this.shopHome).addAll(localSearchItemsResult.items);
        if (WeShopShopHomeView.isAppending(this.shopHome))
        {
          // When appending, the page number comes from the whole list; otherwise it comes from
          // this batch alone.
          WeShopShopHomeView.setCurrentPage(this.shopHome, WeShopShopHomeView.pageOf(this.shopHome, WeShopShopHomeView.getItems(this.shopHome)));
          WeShopShopHomeView.setAppending(this.shopHome, false);
        }
        else
        {
          WeShopShopHomeView.setCurrentPage(this.shopHome, WeShopShopHomeView.pageOf(this.shopHome, localSearchItemsResult.items));
        }
        WeShopShopHomeView.setTotalPages(this.shopHome, localSearchItemsResult.page.totalPages);
        WeShopShopHomeView.setAppending(this.shopHome, localSearchItemsResult.page.appending);
        // Reaching the total page count marks the list as done, so no further page is requested.
        if (WeShopShopHomeView.getCurrentPage(this.shopHome) == WeShopShopHomeView.getTotalPages(this.shopHome))
          WeShopShopHomeView.getListView(this.shopHome).lastPage = true;
        else
          WeShopShopHomeView.getListView(this.shopHome).lastPage = false;
        // The flag is cleared again here, so the value set at line 709 never lasts.
        WeShopShopHomeView.setAppending(this.shopHome, false);
        WeShopShopHomeView.getHandler(this.shopHome).post(new SearchSucceededRunnable(this));
      }
      else
      {
        WeShopShopHomeView.getHandler(this.shopHome).post(new SearchFailedRunnable(this, localSearchItemsResult));
      }
    }
    catch (Exception localException)
    {
      // On an exception only the dialog is dismissed; no message is shown.
      WeShopShopHomeView.getHandler(this.shopHome).post(new DismissProgressRunnable(this));
      localException.printStackTrace();
    }
  }
}
