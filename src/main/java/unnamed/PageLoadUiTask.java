/*
 * Updates the follow controls after ProfileLoadTask has stored a fresh profile, reaching the view
 * through that task's LoginResultHandler. ProfileLoadTask posts it to the view's UI handler, so
 * these widget changes run on that handler's thread.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;
import cn.zhui.client2821106.R;

final class PageLoadUiTask implements Runnable {
    private ProfileLoadTask outer;

    PageLoadUiTask(ProfileLoadTask outer) {
        this.outer = outer;
    }

    public final void run() {
        // A followed profile gets the following label and starts the follow animation on the icon;
        // otherwise the button shows the follow label with "TA" appended and no animation is
        // started.
        if (WeShopPersonalCenterView.getProfile(this.outer.outer.view).followed) {
            WeShopPersonalCenterView.getFollowButton(this.outer.outer.view).setText(
                    WeShopPersonalCenterView.getHostActivity(this.outer.outer.view).getResources().getString(R.string.following));
            WeShopPersonalCenterView.getFollowIcon(this.outer.outer.view).startAnimation(
                    WeShopPersonalCenterView.getFollowAnimation(this.outer.outer.view));
        } else {
            WeShopPersonalCenterView.getFollowButton(this.outer.outer.view).setText(
                    WeShopPersonalCenterView.getHostActivity(this.outer.outer.view).getResources().getString(R.string.follow) + "TA");
        }
        // The count line is the followers label, a space, then the number, e.g. the label followed
        // by " 12" for 12 followers.
        WeShopPersonalCenterView.getFollowerCountText(this.outer.outer.view).setText(
                WeShopPersonalCenterView.getHostActivity(this.outer.outer.view).getResources().getString(R.string.followers) + " "
                        + WeShopPersonalCenterView.getProfile(this.outer.outer.view).followerCount);
    }
}
