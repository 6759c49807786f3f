/*
 * Reloads the first page of 20 entries of the shown owner's home page on a background thread. On
 * success it stores the returned profile in the view and posts PageLoadUiTask to refresh the
 * follow controls. A failed status changes nothing, and any exception is only printed.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

final class ProfileLoadTask implements Runnable {
    final LoginResultHandler outer;

    ProfileLoadTask(LoginResultHandler outer) {
        this.outer = outer;
    }

    public final void run() {
        try {
            // The owner's uid is passed as an extra query fragment, e.g. uid 42 gives "&hpUid=42".
            PageResult result = ApiClient.getHomePage(WeShopPersonalCenterView.getHostActivity(this.outer.view),
                    "&hpUid=" + WeShopPersonalCenterView.getOwner(this.outer.view).uid, 1, 20);
            if (result.status.success) {
                WeShopPersonalCenterView.setProfile(this.outer.view, result.profile);
                WeShopPersonalCenterView.getUiHandler(this.outer.view).post(new PageLoadUiTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
