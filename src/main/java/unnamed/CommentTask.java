/*
 * Posts the comment text on a worker thread started by CommentClickListener. It reads the reply
 * target, text and ids from the detail view and calls ApiClient.postComment. It then posts
 * CommentSuccessRunnable or CommentErrorRunnable to the page handler and dismisses the progress
 * dialog.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopDetailPageView;

final class CommentTask
  implements Runnable
{
  final CommentClickListener owner;

  CommentTask(CommentClickListener listener)
  {
    this.owner = listener;
  }

  public final void run()
  {
    try
    {
      // The reply target is dropped once its name is no longer part of the text.
      if ((WeShopDetailPageView.getReplyName(this.owner.detailView) == null) || (WeShopDetailPageView.getCommentEdit(this.owner.detailView).getText().toString().indexOf(WeShopDetailPageView.getReplyName(this.owner.detailView)) == -1))
      {
        // Both reply ids are reset together, so a post never carries a reply user without its
        // comment or the reverse.
        WeShopDetailPageView.setReplyUserId(this.owner.detailView, 0L);
        WeShopDetailPageView.setReplyCommentId(this.owner.detailView, 0L);
      }
      // Sends the target id, the current text, both reply ids and the detail's id, with two empty
      // strings as the last arguments.
      CommentResult result = ApiClient.postComment(WeShopDetailPageView.getActivity(this.owner.detailView), WeShopDetailPageView.getTargetId(this.owner.detailView), WeShopDetailPageView.getCommentEdit(this.owner.detailView).getText().toString(), WeShopDetailPageView.getReplyUserId(this.owner.detailView), WeShopDetailPageView.getReplyCommentId(this.owner.detailView), WeShopDetailPageView.getDetail(this.owner.detailView).detail.id, "", "");
      if (result.response.success)
        WeShopDetailPageView.getHandler(this.owner.detailView).post(new CommentSuccessRunnable(this, result));
      else
        WeShopDetailPageView.getHandler(this.owner.detailView).post(new CommentErrorRunnable(this, result));
      // Dismissed right after posting, so the dialog may close before the posted runnable has run.
      WeShopDetailPageView.getProgressDialog(this.owner.detailView).dismiss();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Also dismissed on any exception, so the dialog does not stay up after a failed request.
      WeShopDetailPageView.getProgressDialog(this.owner.detailView).dismiss();
    }
  }
}
