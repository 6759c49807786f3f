/*
 * Applies a removed favorite on the handler's thread. It refreshes the count, switches the icon
 * off and clears favorited, then removes the matching entry from the favorites list. Finally it
 * either rebinds the thumbnail grid or hides the favorites area when the list is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;
import cn.zhui.client2821106.R;

final class UnfavoriteUiRunnable
  implements Runnable
{
  private FavoriteTask parent;
  private ResultHolder result;

  UnfavoriteUiRunnable(FavoriteTask parent, ResultHolder result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    // Shows the count that FavoriteTask already decremented.
    WeShopDetailPageView.refreshFavoriteCount(this.parent.owner.detailView);
    WeShopDetailPageView.getFavoriteIcon(this.parent.owner.detailView).setImageResource(R.drawable.favorite_off);
    WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorited = false;
    // Scans from the end and removes only the last entry whose itemId equals the returned item's;
    // no match leaves the list unchanged.
    for (int i = -1 + WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorites.size(); i >= 0; i--)
    {
      if (((FavoriteItem)WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorites.get(i)).itemId == this.result.item.itemId)
      {
        WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorites.remove(i);
        break;
      }
    }
    // The list can still hold entries when the count is larger than six, because it keeps at most
    // six of them.
    if (WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorites.size() > 0)
    {
      // As in FavoriteUiRunnable, the more view follows the count, so 7 remaining shows it and 6
      // hides it.
      if (WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favoriteCount > 6)
        WeShopDetailPageView.getMoreFavoritesView(this.parent.owner.detailView).setVisibility(View.VISIBLE);
      else
        WeShopDetailPageView.getMoreFavoritesView(this.parent.owner.detailView).setVisibility(View.GONE);
      WeShopDetailPageView.setThumbAdapter(this.parent.owner.detailView, new ThumbAdapter(this.parent.owner.detailView, WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorites));
      WeShopDetailPageView.getThumbGrid(this.parent.owner.detailView).setAdapter(WeShopDetailPageView.getThumbAdapter(this.parent.owner.detailView));
    }
    else
    {
      // With no entries left, the grid becomes INVISIBLE and the favorites layout GONE, which
      // FavoriteUiRunnable reverses.
      WeShopDetailPageView.getThumbGrid(this.parent.owner.detailView).setVisibility(View.INVISIBLE);
      WeShopDetailPageView.getFavoriteLayout(this.parent.owner.detailView).setVisibility(View.GONE);
    }
  }
}
