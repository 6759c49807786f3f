/*
 * Submits the evaluation. It hides the keyboard, rejects invalid content with a toast, collects
 * the uploaded picture ids and hands the network work to SubmitTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2821106.view.WeShopEvaluationView;
import cn.zhui.client2821106.R;

public final class SubmitClickListener
  implements View.OnClickListener
{
  final WeShopEvaluationView evaluationView;
  final ListItem request;
  
  public SubmitClickListener(WeShopEvaluationView weShopEvaluationView, ListItem item)
  {
	this.evaluationView = weShopEvaluationView;
    this.request = item;
  }
  
  public final void onClick(View view)
  {
    WeShopEvaluationView.getInputMethodManager(evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getInputView(evaluationView).getWindowToken(), 0);
    if (!WeShopEvaluationView.isContentValid(evaluationView)) {
      Toast.makeText(WeShopEvaluationView.getActivity(evaluationView), R.string.evaluation_empty, Toast.LENGTH_SHORT).show();
    } else {
      // Comma-separated ids of the uploaded pictures
      String picIds = "";
      for (int i = 0; i < WeShopEvaluationView.getUploadResults(evaluationView).size(); i++) {
        // Only each result's first pic is used, and every id gets a trailing comma: ids 5 and 9
        // give "5,9,", and no results give an empty string.
        picIds = picIds + ((UploadedPic)((PicUploadResult)WeShopEvaluationView.getUploadResults(evaluationView).get(i)).pics.get(0)).id + ",";
      }
      new Thread(new SubmitTask(this, picIds)).start();
    }
  }
}
