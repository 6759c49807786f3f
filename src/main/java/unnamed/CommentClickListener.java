/*
 * Starts posting a comment on click: once checkLogin passes, it shows the page's progress dialog
 * and runs CommentTask on a new thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class CommentClickListener
  implements View.OnClickListener
{
    final WeShopDetailPageView detailView;

    public CommentClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        if (DisplayUtils.checkLogin((Context) WeShopDetailPageView.getActivity(this.detailView)))
        {
            WeShopDetailPageView.getProgressDialog(this.detailView).show();
            // CommentTask dismisses the dialog shown above, whether the post succeeds, fails or
            // throws.
            new Thread(new CommentTask(this)).start();
        }
    }
}
