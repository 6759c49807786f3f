/*
 * Opens the link of detail.entries[0] through ActionNavigator on click, so the entries list must
 * not be empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class ShopLinkClickListener
  implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public ShopLinkClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        ActionNavigator.open(WeShopDetailPageView.getActivity(this.detailView), ((ListEntry)WeShopDetailPageView.getDetail(this.detailView).entries.get(0)).link, null);
    }
}
