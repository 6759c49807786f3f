/*
 * Posted by CommentTask when the server reports a failed comment; it shows the response message
 * through the detail view's showMessage.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopDetailPageView;

final class CommentErrorRunnable
  implements Runnable
{
  private CommentTask parent;
  private CommentResult result;

  CommentErrorRunnable(CommentTask parent, CommentResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    WeShopDetailPageView.showMessage(this.parent.owner.detailView, WeShopDetailPageView.getActivity(this.parent.owner.detailView), this.result.response.message);
  }
}
