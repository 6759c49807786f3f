package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopDetailPageView;

/**
 * Adds or removes the favorite depending on the current flag, then posts the UI update to the
 * handler.
 */
final class FavoriteTask
  implements Runnable
{
  final FavoriteClickListener owner;

  FavoriteTask(FavoriteClickListener paramFavoriteClickListener)
  {
    this.owner = paramFavoriteClickListener;
  }

  public final void run()
  {
    try
    {
      ResultHolder localResultHolder;
      // The local count moves only when the server reports success.
      if (WeShopDetailPageView.getDetail(this.owner.detailView).item.favorited)
      {
        localResultHolder = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(this.owner.detailView), WeShopDetailPageView.getDetail(this.owner.detailView).item.itemId, WeShopDetailPageView.getDetail(this.owner.detailView).item.groupId);
        WeShopDetailPageView.getDetail(this.owner.detailView).item.favoriteCount = ((localResultHolder.data.success ? -1 : 0) + WeShopDetailPageView.getDetail(this.owner.detailView).item.favoriteCount);
        if (!localResultHolder.data.success)
          WeShopDetailPageView.getHandler(this.owner.detailView).post(new UnfavoriteErrorRunnable(this, localResultHolder));
        else
          WeShopDetailPageView.getHandler(this.owner.detailView).post(new UnfavoriteUiRunnable(this, localResultHolder));
      }
      else
      {
        BaseActivity localBaseActivity = WeShopDetailPageView.getActivity(this.owner.detailView);
        // Adding builds the request URL inline from item id, group id and the common parameters.
        localResultHolder = new ResultHolder(HttpClient.request(localBaseActivity, ApiParams.getBaseUrl(localBaseActivity, "") + "/weshop/item/WsUserFavAdd." + ApiParams.ext + "?ItemId=" + WeShopDetailPageView.getDetail(this.owner.detailView).item.itemId + "&gid=" + WeShopDetailPageView.getDetail(this.owner.detailView).item.groupId + ApiParams.getCommonParams(localBaseActivity), 0, true, false));
        WeShopDetailPageView.getDetail(this.owner.detailView).item.favoriteCount = ((localResultHolder.data.success ? 1 : 0) + WeShopDetailPageView.getDetail(this.owner.detailView).item.favoriteCount);
        if (!localResultHolder.data.success)
          WeShopDetailPageView.getHandler(this.owner.detailView).post(new FavoriteErrorRunnable(this, localResultHolder));
        else
          WeShopDetailPageView.getHandler(this.owner.detailView).post(new FavoriteUiRunnable(this, localResultHolder));
      }
      // The dialog is dismissed from this worker thread, after the result runnable was posted.
      WeShopDetailPageView.getProgressDialog(this.owner.detailView).dismiss();
    }
    catch (Exception localException)
    {
      WeShopDetailPageView.getProgressDialog(this.owner.detailView).dismiss();
      localException.printStackTrace();
    }
  }
}
