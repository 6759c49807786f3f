package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopDetailPageView;

/**
 * Opens the pictures screen with the page pictures and a list item of type 200002.
 */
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
        Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.detailView), BaseActivity.class);
        localIntent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.detailView).pictures);
        ListItem localListItem = new ListItem();
        localListItem.actionType = 200002;
        localIntent.putExtra("ActionItem", localListItem);
        WeShopDetailPageView.getActivity(this.detailView).startActivity(localIntent);
    }
}
