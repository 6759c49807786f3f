/*
 * Starts BaseActivity on click with the detail's pictures under "Pictures" and a ListItem under
 * "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class PicturesClickListener
  implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public PicturesClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.detailView), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.detailView).pictures);
        ListItem listItem = new ListItem();
        // The new ListItem carries only this actionType; every other field keeps its default.
        listItem.actionType = 200002;
        intent.putExtra("ActionItem", listItem);
        WeShopDetailPageView.getActivity(this.detailView).startActivity(intent);
    }
}
