/*
 * Posted by FavoriteTask when adding a favorite fails; it shows the server's message through the
 * detail view's showMessage.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopDetailPageView;

final class FavoriteErrorRunnable
  implements Runnable
{
  private FavoriteTask parent;
  private ResultHolder result;

  FavoriteErrorRunnable(FavoriteTask parent, ResultHolder result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    WeShopDetailPageView.showMessage(this.parent.owner.detailView, WeShopDetailPageView.getActivity(this.parent.owner.detailView), this.result.data.message);
  }
}
