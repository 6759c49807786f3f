/*
 * Shows a newly added favorite on the handler's thread. It reveals the favorites area, refreshes
 * the count, switches the icon and sets favorited. It then prepends the returned entry to the
 * favorites list, caps the list at six and rebinds a new ThumbAdapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;
import cn.zhui.client2821106.R;

final class FavoriteUiRunnable
  implements Runnable
{
  private FavoriteTask parent;
  private ResultHolder result;

  FavoriteUiRunnable(FavoriteTask parent, ResultHolder result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    // Both views are made visible, since UnfavoriteUiRunnable hides them when the last favorite
    // goes.
    WeShopDetailPageView.getFavoriteLayout(this.parent.owner.detailView).setVisibility(View.VISIBLE);
    WeShopDetailPageView.getThumbGrid(this.parent.owner.detailView).setVisibility(View.VISIBLE);
    // Shows the count that FavoriteTask already incremented.
    WeShopDetailPageView.refreshFavoriteCount(this.parent.owner.detailView);
    WeShopDetailPageView.getFavoriteIcon(this.parent.owner.detailView).setImageResource(R.drawable.favorite_on);
    WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorited = true;
    // The newest favorite goes first, matching the order the grid shows.
    WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorites.add(0, this.result.item);
    // The more view depends on the server-side count, not the list size: a count of 7 shows it
    // even though the list keeps at most six.
    if (WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favoriteCount > 6)
      WeShopDetailPageView.getMoreFavoritesView(this.parent.owner.detailView).setVisibility(View.VISIBLE);
    else
      WeShopDetailPageView.getMoreFavoritesView(this.parent.owner.detailView).setVisibility(View.GONE);
    // Trims the last entry once the list passes six: six entries plus the new one make seven, and
    // the seventh is dropped.
    if (WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorites.size() > 6)
      WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorites.remove(-1 + WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorites.size());
    // A new adapter is built over the trimmed list, not notified in place.
    WeShopDetailPageView.setThumbAdapter(this.parent.owner.detailView, new ThumbAdapter(this.parent.owner.detailView, WeShopDetailPageView.getDetail(this.parent.owner.detailView).item.favorites));
    WeShopDetailPageView.getThumbGrid(this.parent.owner.detailView).setAdapter(WeShopDetailPageView.getThumbAdapter(this.parent.owner.detailView));
  }
}
