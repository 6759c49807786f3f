/*
 * Starts the page's background loads. A CartCountTask is bound to the cart badge when a badge view
 * exists and the detail is enabled. A UserInfoTask is started while MyApplication.userInfoLoaded
 * is false. Both tasks are stored on the detail view, where CancelRequestsCallback finds them to
 * cancel.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class DetailLoadStarter
  implements ActionCallback
{
    private ItemDetailResult params;
    private WeShopDetailPageView detailView;

    public DetailLoadStarter(WeShopDetailPageView detailView, ItemDetailResult params)
    {
        this.detailView = detailView;
        this.params = params;
    }

    @Override
    public final void handle()
    {
        // A missing badge view or a disabled detail skips the cart count entirely, leaving the
        // stored cart task untouched.
        if ((WeShopDetailPageView.getCartBadge(this.detailView) != null) && (this.params.detail.enabled))
        {
            // Stored before execution, so a cancel issued while the task runs can reach it.
            WeShopDetailPageView.setCartCountTask(this.detailView, new CartCountTask(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getCartBadge(this.detailView), null));
            // Below API 11 execute() is used; from 11 on the task runs on the shared pool so it
            // cannot wait behind other tasks, and no threads are left behind on each resume.
            if (Build.VERSION.SDK_INT >= 11)
            {
                WeShopDetailPageView.getCartCountTask(this.detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else
            {
                WeShopDetailPageView.getCartCountTask(this.detailView).execute();
            }
        }
        // Only read here: this class never sets the flag, so each call made while it is false
        // starts another UserInfoTask and replaces the stored reference.
        if (!MyApplication.userInfoLoaded)
        {
            WeShopDetailPageView.setUserInfoTask(this.detailView, new UserInfoTask(WeShopDetailPageView.getActivity(this.detailView)));
            // Same API-level choice of executor as for the cart task.
            if (Build.VERSION.SDK_INT >= 11)
            {
                WeShopDetailPageView.getUserInfoTask(this.detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else
            {
                WeShopDetailPageView.getUserInfoTask(this.detailView).execute();
            }
        }
    }
}
