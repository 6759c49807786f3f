package unnamed;

import cn.zhui.client2821106.view.WeShopEvaluationView;

final class ShowStatusRunnable
  implements Runnable
{
  private SubmitTask owner;
  private DetailPage status;  
  
  ShowStatusRunnable(SubmitTask owner, DetailPage detailPage)
  {
	this.owner = owner;
    this.status = detailPage;
  }
  
  public final void run()
  {
    // Shows the status message returned by the order-finish request.
    WeShopEvaluationView.showMessage(owner.owner.evaluationView, WeShopEvaluationView.getActivity(owner.owner.evaluationView), status.message);
  }
}
