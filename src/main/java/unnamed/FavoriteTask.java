/*
 * Toggles the favorite on a worker thread, using item.favorited to choose removal through
 * ApiClient.removeFavorite or an add request built here. It adjusts item.favoriteCount, then posts
 * the matching UI runnable to the page handler: UnfavoriteUiRunnable or UnfavoriteErrorRunnable
 * for removal, FavoriteUiRunnable or FavoriteErrorRunnable for adding. The favorited flag itself
 * is flipped only by the success runnables.
 */
package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopDetailPageView;

final class FavoriteTask
  implements Runnable
{
  final FavoriteClickListener owner;

  FavoriteTask(FavoriteClickListener listener)
  {
    this.owner = listener;
  }

  public final void run()
  {
    try
    {
      ResultHolder result;
      // The local count moves only when the server reports success.
      if (WeShopDetailPageView.getDetail(this.owner.detailView).item.favorited)
      {
        // The item id and group id identify the favorite to remove.
        result = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(this.owner.detailView), WeShopDetailPageView.getDetail(this.owner.detailView).item.itemId, WeShopDetailPageView.getDetail(this.owner.detailView).item.groupId);
        // For example, a count of 5 becomes 4 on success and stays 5 on failure; this runs before
        // the posted runnable refreshes the count display.
        WeShopDetailPageView.getDetail(this.owner.detailView).item.favoriteCount = ((result.data.success ? -1 : 0) + WeShopDetailPageView.getDetail(this.owner.detailView).item.favoriteCount);
        if (!result.data.success)
          WeShopDetailPageView.getHandler(this.owner.detailView).post(new UnfavoriteErrorRunnable(this, result));
        else
          WeShopDetailPageView.getHandler(this.owner.detailView).post(new UnfavoriteUiRunnable(this, result));
      }
      else
      {
        BaseActivity activity = WeShopDetailPageView.getActivity(this.owner.detailView);
        // The add URL is the base URL, the WsUserFavAdd path with ApiParams.ext, ItemId and gid
        // from the item, then the common parameters.
        result = new ResultHolder(HttpClient.request(activity, ApiParams.getBaseUrl(activity, "") + "/weshop/item/WsUserFavAdd." + ApiParams.ext + "?ItemId=" + WeShopDetailPageView.getDetail(this.owner.detailView).item.itemId + "&gid=" + WeShopDetailPageView.getDetail(this.owner.detailView).item.groupId + ApiParams.getCommonParams(activity), 0, true, false));
        // A count of 5 becomes 6 on success and stays 5 on failure.
        WeShopDetailPageView.getDetail(this.owner.detailView).item.favoriteCount = ((result.data.success ? 1 : 0) + WeShopDetailPageView.getDetail(this.owner.detailView).item.favoriteCount);
        if (!result.data.success)
          WeShopDetailPageView.getHandler(this.owner.detailView).post(new FavoriteErrorRunnable(this, result));
        else
          WeShopDetailPageView.getHandler(this.owner.detailView).post(new FavoriteUiRunnable(this, result));
      }
      // Dismissed right after posting, so it can close before the UI runnable runs.
      WeShopDetailPageView.getProgressDialog(this.owner.detailView).dismiss();
    }
    catch (Exception e)
    {
      // Also dismissed on any exception; nothing is posted then, and the count is left unchanged
      // only if the failure came before the update.
      WeShopDetailPageView.getProgressDialog(this.owner.detailView).dismiss();
      e.printStackTrace();
    }
  }
}
