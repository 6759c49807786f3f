/*
 * Runs on a worker thread to call ApiClient.performItemAction with the clicked row's item id. It
 * then posts ActionErrorRunnable or ActionSuccessRunnable to the detail view's handler, so the
 * result is handled on that handler's thread.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopDetailPageView;

final class ActionRunnable
  implements Runnable
{
  final RowActionClickListener owner;

  ActionRunnable(RowActionClickListener listener)
  {
    this.owner = listener;
  }

  public final void run()
  {
    try
    {
      StatusResult result = ApiClient.performItemAction(WeShopDetailPageView.getActivity(this.owner.adapter.detailView), this.owner.item.id);
      if (!result.success)
        WeShopDetailPageView.getHandler(this.owner.adapter.detailView).post(new ActionErrorRunnable(this, result));
      else
        WeShopDetailPageView.getHandler(this.owner.adapter.detailView).post(new ActionSuccessRunnable(this));
    }
    catch (Exception e)
    {
      // Any failure is only printed, and nothing is posted to the handler in that case.
      e.printStackTrace();
    }
  }
}
