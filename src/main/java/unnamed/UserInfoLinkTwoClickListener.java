/*
 * Opens the linkTwo URL of the FeedItem captured at construction through ActionNavigator; a null
 * linkTwo makes the click throw.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class UserInfoLinkTwoClickListener implements View.OnClickListener {

    private WeShopUserInfoView view;

    private FeedItem info;

    public UserInfoLinkTwoClickListener(WeShopUserInfoView view, FeedItem info) {
        this.view = view;
        this.info = info;
    }

    public final void onClick(View v) {
        ActionNavigator.open(WeShopUserInfoView.getActivity(view), info.linkTwo.url, null);
    }

}
