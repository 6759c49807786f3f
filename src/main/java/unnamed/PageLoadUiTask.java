package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

/**
 * Shows the follow state and the follower count on the UI thread, using the profile stored just
 * before this was posted.
 */
final class PageLoadUiTask implements Runnable {
    private ProfileLoadTask outer;

    PageLoadUiTask(ProfileLoadTask outer) {
        this.outer = outer;
    }

    public final void run() {
        if (WeShopPersonalCenterView.getProfile(this.outer.outer.view).followed) {
            WeShopPersonalCenterView.getFollowButton(this.outer.outer.view).setText(
                    WeShopPersonalCenterView.getHostActivity(this.outer.outer.view).getResources().getString(2131165587));
            // The animation runs only in the followed state; the other branch does not stop it.
            WeShopPersonalCenterView.getFollowIcon(this.outer.outer.view).startAnimation(
                    WeShopPersonalCenterView.getFollowAnimation(this.outer.outer.view));
        } else {
            WeShopPersonalCenterView.getFollowButton(this.outer.outer.view).setText(
                    WeShopPersonalCenterView.getHostActivity(this.outer.outer.view).getResources().getString(2131165581) + "TA");
        }
        WeShopPersonalCenterView.getFollowerCountText(this.outer.outer.view).setText(
                WeShopPersonalCenterView.getHostActivity(this.outer.outer.view).getResources().getString(2131165585) + " "
                        + WeShopPersonalCenterView.getProfile(this.outer.outer.view).followerCount);
    }
}
