/*
 * Callback whose handle passes the evaluation view's current picture list back into setPicList, so
 * that list is applied again.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopEvaluationView;

public final class EvaluationRefreshListener
  implements ActionCallback
{
  private WeShopEvaluationView evaluationView;
  
  public EvaluationRefreshListener(WeShopEvaluationView weShopEvaluationView)
  {
    this.evaluationView = weShopEvaluationView;
  }
  
  @Override
  public final void handle()
  {
    WeShopEvaluationView.setPicList(evaluationView, WeShopEvaluationView.getPicList(evaluationView));
  }
}
