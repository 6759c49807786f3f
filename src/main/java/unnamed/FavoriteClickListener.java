/*
 * Toggles the item's favorite state on click: once checkLogin passes, it shows the progress dialog
 * and runs FavoriteTask on a new thread, which dismisses it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class FavoriteClickListener
    implements View.OnClickListener
{
    final WeShopDetailPageView detailView;

    public FavoriteClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view) {
        if (DisplayUtils.checkLogin((Context) WeShopDetailPageView.getActivity(this.detailView)))
        {
            WeShopDetailPageView.getProgressDialog(this.detailView).show();
            new Thread(new FavoriteTask(this)).start();
        }
    }
}
