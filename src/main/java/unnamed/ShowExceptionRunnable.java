/*
 * Shows the message of an exception caught by SubmitTask, posted to the evaluation view's handler
 * from the submit thread.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopEvaluationView;

final class ShowExceptionRunnable
  implements Runnable
{
  private SubmitTask owner;
  private Exception error;  
  
  ShowExceptionRunnable(SubmitTask owner, Exception error)
  {
	this.owner = owner;
    this.error = error;
  }
  
  public final void run()
  {
    WeShopEvaluationView.showMessage(owner.owner.evaluationView, WeShopEvaluationView.getActivity(owner.owner.evaluationView), error.getMessage());
  }
}
