/*
 * Opens info.linkTwo.url through ActionNavigator, the same target as UserInfoLinkTwoClickListener;
 * info is captured when the listener is created.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class UserInfoSecondLinkTwoClickListener implements View.OnClickListener {

    private WeShopUserInfoView view;

    private FeedItem info;

    public UserInfoSecondLinkTwoClickListener(WeShopUserInfoView view, FeedItem info) {
        this.view = view;
        this.info = info;
    }

    public final void onClick(View v) {
        ActionNavigator.open(WeShopUserInfoView.getActivity(view), info.linkTwo.url, null);
    }
}
