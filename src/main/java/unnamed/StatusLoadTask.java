/*
 * Unfollows the shown profile's owner on a background thread through ApiClient.unfollow. On a
 * successful status it posts StatusUiTask to the view's UI handler; otherwise nothing changes, and
 * any exception is only printed.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class StatusLoadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public StatusLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        try {
            ApiResponse r = ApiClient
                    .unfollow(WeShopPersonalCenterView.getHostActivity(this.view), WeShopPersonalCenterView.getProfile(this.view).owner.uid);
            if (r.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.view).post(new StatusUiTask(this, r));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
