/*
 * Applies a successful unfollow to the personal center. It marks the profile as not followed,
 * lowers and shows the follower count, resets the follow button label, and keeps the response's
 * relation info when the response has it.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;
import cn.zhui.client2821106.R;

final class StatusUiTask implements Runnable {
    private StatusLoadTask outer;
    private ApiResponse result;

    StatusUiTask(StatusLoadTask outer, ApiResponse result) {
        this.outer = outer;
        this.result = result;
    }

    public final void run() {
        WeShopPersonalCenterView.getProfile(this.outer.view).followed = false;
        // The pre-decrement stores the new count before it is shown, e.g. 12 becomes 11 and the
        // line shows the label followed by " 11".
        WeShopPersonalCenterView.getFollowerCountText(this.outer.view).setText(
                WeShopPersonalCenterView.getHostActivity(this.outer.view).getResources().getString(R.string.followers) + " "
                        + --WeShopPersonalCenterView.getProfile(this.outer.view).followerCount);
        WeShopPersonalCenterView.getFollowButton(this.outer.view).setText(
                WeShopPersonalCenterView.getHostActivity(this.outer.view).getResources().getString(R.string.follow) + "TA");
        if (this.result.relationInfo != null) {
            WeShopPersonalCenterView.getProfile(this.outer.view).relationInfo = this.result.relationInfo;
        }
    }
}
