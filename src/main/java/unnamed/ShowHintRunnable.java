/*
 * Shows the no-pictures hint when PickPhotoClickListener finds no cover info, reaching the view
 * through that listener's evaluationView field.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopEvaluationView;
import cn.zhui.client2821106.R;

final class ShowHintRunnable
  implements Runnable
{
  private PickPhotoClickListener host;

  ShowHintRunnable(PickPhotoClickListener host)
  {
    this.host = host;
  }
  
  public final void run()
  {
    WeShopEvaluationView.showMessage(host.evaluationView, WeShopEvaluationView.getActivity(host.evaluationView), WeShopEvaluationView.getActivity(host.evaluationView).getString(R.string.no_pictures));
  }
}
