/*
 * Opens the comment section's moreAction through ActionNavigator on click, with no login check,
 * unlike the cart and comment listeners.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class AllCommentsClickListener
    implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public AllCommentsClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view) {
        ActionNavigator.open(WeShopDetailPageView.getActivity(this.detailView),
                WeShopDetailPageView.getDetail(this.detailView).comments.moreAction, null);
    }
}
