/*
 * Launches the picker from the grid's add cell, building the same intent as PickPhotoClickListener
 * with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopEvaluationView;

import java.io.Serializable;

final class PickPicClickListener
  implements View.OnClickListener
{
  private PicGridAdapter adapter;

  PickPicClickListener(PicGridAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.evaluationView), BaseActivity.class);
    ListItem listItem = new ListItem();
    listItem.actionType = 200007;
    // There is no emptiness check here, unlike in PickPhotoClickListener, so get(0) needs at least
    // one cover info in the list.
    intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(adapter.evaluationView).get(0));
    intent.putExtra("ActionItem", listItem);
    intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.evaluationView));
    WeShopEvaluationView.getActivity(adapter.evaluationView).startActivityForResult(intent, 60234);
  }
}
