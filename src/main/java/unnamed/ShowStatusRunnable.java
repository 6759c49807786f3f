/*
 * Shows the status message returned when the URL-based submit does not succeed; SubmitTask posts
 * it to the view's handler.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopEvaluationView;

final class ShowStatusRunnable
  implements Runnable
{
  private SubmitTask owner;
  private StatusResult status;  
  
  ShowStatusRunnable(SubmitTask owner, StatusResult statusResult)
  {
	this.owner = owner;
    this.status = statusResult;
  }
  
  public final void run()
  {
    WeShopEvaluationView.showMessage(owner.owner.evaluationView, WeShopEvaluationView.getActivity(owner.owner.evaluationView), status.message);
  }
}
