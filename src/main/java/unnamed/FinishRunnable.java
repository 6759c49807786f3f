package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.view.WeShopEvaluationView;
import cn.zhui.client2821106.R;

final class FinishRunnable
  implements Runnable
{
  private SubmitTask owner;
  
  FinishRunnable(SubmitTask owner)
  {
	this.owner = owner;
  }
  
  public final void run()
  {
    Toast.makeText(WeShopEvaluationView.getActivity(owner.owner.evaluationView), R.string.submitted, Toast.LENGTH_SHORT).show();
    // Result 60235 marks success on the order-finish path, distinct from the API path.
    WeShopEvaluationView.getActivity(owner.owner.evaluationView).setResult(60235);
    WeShopEvaluationView.getActivity(owner.owner.evaluationView).finish();
  }
}
