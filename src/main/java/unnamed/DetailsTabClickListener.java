/*
 * Switches the detail page to tab 1 through setTab when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class DetailsTabClickListener
    implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public DetailsTabClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view) {
        this.detailView.setTab(1);
    }
}
