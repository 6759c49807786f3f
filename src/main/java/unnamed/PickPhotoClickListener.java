/*
 * Opens the picture picker from the form, passing the first cover info, a ListItem with action
 * type 200007 and the current selection. It uses request code 60234 so that PicResultHandler picks
 * up the answer. With no cover info it posts a hint message instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PickPhotoClickListener
  implements View.OnClickListener
{
  final WeShopEvaluationView evaluationView;
  
  public PickPhotoClickListener(WeShopEvaluationView weShopEvaluationView)
  {
    this.evaluationView = weShopEvaluationView;
  }
  
  public final void onClick(View v)
  {
    if (WeShopEvaluationView.getCoverInfos(evaluationView).size() > 0)
    {
      Intent intent = new Intent(WeShopEvaluationView.getActivity(evaluationView), BaseActivity.class);
      ListItem item = new ListItem();
      item.actionType = 200007;
      intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(evaluationView).get(0));
      intent.putExtra("ActionItem", item);
      intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(evaluationView));
      WeShopEvaluationView.getActivity(evaluationView).startActivityForResult(intent, 60234);
    }
    else
    {
      // The hint is shown by ShowHintRunnable on the handler's thread.
      WeShopEvaluationView.getHandler(evaluationView).post(new ShowHintRunnable(this));
    }
  }
}
