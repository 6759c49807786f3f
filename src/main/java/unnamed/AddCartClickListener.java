/*
 * Opens the item's buy action through ActionNavigator when clicked, but only after
 * DisplayUtils.checkLogin passes for the page's activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class AddCartClickListener
  implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public AddCartClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        // If checkLogin returns false, the click does nothing further here.
        if (DisplayUtils.checkLogin((Context) WeShopDetailPageView.getActivity(this.detailView)))
            ActionNavigator.open(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).item.buyAction, null);
    }
}
