/*
 * Opens the collection page named by MyApplication.collectSourceId through ActionNavigator. When
 * that id is null or empty, it shows a not-available toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopLoginView;

public final class MyCollectClickListener
  implements View.OnClickListener
{
  private WeShopLoginView view;

  public MyCollectClickListener(WeShopLoginView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    if ((MyApplication.collectSourceId == null) || (MyApplication.collectSourceId.equals("")))
    {
      Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.not_available), Toast.LENGTH_SHORT).show();
      return;
    }
    // The item carries action id 20 and view type 10, the same pair MyFavoriteClickListener uses,
    // so only the source id differs between the two.
    ListItem item = new ListItem();
    item.actionId = 20;
    item.viewType = 10;
    item.sourceId = MyApplication.collectSourceId;
    ActionNavigator.open(WeShopLoginView.getActivity(this.view), item, null);
  }
}
