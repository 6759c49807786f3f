/*
 * Opens the link of detail.entries[1] through ActionNavigator on click, so the entries list needs
 * at least two elements.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class SellerLinkClickListener
  implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public SellerLinkClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        ActionNavigator.open(WeShopDetailPageView.getActivity(this.detailView), ((ListEntry)WeShopDetailPageView.getDetail(this.detailView).entries.get(1)).link, null);
    }
}
