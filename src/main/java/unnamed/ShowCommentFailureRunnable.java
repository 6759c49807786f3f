/*
 * Shows the message from a failed API comment response; SubmitTask posts it to the evaluation
 * view's handler from its worker thread.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopEvaluationView;

final class ShowCommentFailureRunnable
  implements Runnable
{
  private SubmitTask owner;
  private CommentResult result;
  
  ShowCommentFailureRunnable(SubmitTask owner, CommentResult result)
  {
	this.owner = owner;
    this.result = result;
  }
  
  public final void run()
  {
    WeShopEvaluationView.showMessage(owner.owner.evaluationView, WeShopEvaluationView.getActivity(owner.owner.evaluationView), result.response.message);
  }
}
