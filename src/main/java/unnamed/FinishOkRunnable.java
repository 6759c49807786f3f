package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.view.WeShopEvaluationView;
import cn.zhui.client2821106.R;

final class FinishOkRunnable
  implements Runnable
{
  private SubmitTask owner;
  
  FinishOkRunnable(SubmitTask owner)
  {
	this.owner = owner;
  }
  
  public final void run()
  {
	// Result 222 marks success on the API path before the activity closes.
	Toast.makeText(WeShopEvaluationView.getActivity(owner.owner.evaluationView), R.string.submitted, Toast.LENGTH_SHORT).show();
    WeShopEvaluationView.getActivity(owner.owner.evaluationView).setResult(222);
    WeShopEvaluationView.getActivity(owner.owner.evaluationView).finish();
  }
}
