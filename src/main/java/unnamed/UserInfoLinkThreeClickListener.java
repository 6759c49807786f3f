/*
 * Opens the FeedItem's linkThree URL through ActionNavigator with null as the third argument. info
 * is fixed when the listener is built, and linkThree must be non-null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class UserInfoLinkThreeClickListener implements View.OnClickListener {

    private WeShopUserInfoView view;

    private FeedItem info;

    public UserInfoLinkThreeClickListener(WeShopUserInfoView view, FeedItem info) {
        this.view = view;
        this.info = info;
    }

    public final void onClick(View v) {
        ActionNavigator.open(WeShopUserInfoView.getActivity(view), info.linkThree.url, null);
    }
}
