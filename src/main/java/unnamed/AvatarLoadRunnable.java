/*
 * Loads the avatar of info's user into avatarView when run, and first marks the user-info view
 * with action type 200009.
 */
package unnamed;

import cn.zhui.client2821106.component.RoundImageView;
import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {

    private WeShopUserInfoView view;

    private FeedItem info;

    private RoundImageView avatarView;

    public AvatarLoadRunnable(WeShopUserInfoView view, FeedItem info, RoundImageView avatarView) {
        this.view = view;
        this.info = info;
        this.avatarView = avatarView;
    }

    public final void run() {
        WeShopUserInfoView.setActionType(view, 200009);
        // The URL size, target width and target height all come from dipToPx(70), so the image is
        // requested at the size it is drawn. The last two arguments are null and 0.
        WeShopUserInfoView.getActivity(view).imageLoader.loadImage(
                WeShopUserInfoView.getActivity(view),
                ApiClient.buildImageUrl(WeShopUserInfoView.getActivity(view), info.user.avatarUrl,
                        DisplayUtils.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F)),
                avatarView,
                DisplayUtils.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F),
                DisplayUtils.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F),
                null, 0);
    }
}
