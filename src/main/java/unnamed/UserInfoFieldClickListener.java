/*
 * Opens info.linkOne.url through ActionNavigator when the field is clicked. The FeedItem is the
 * one given at construction, and linkOne must be non-null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class UserInfoFieldClickListener implements View.OnClickListener {

    private WeShopUserInfoView view;

    private FeedItem info;

    public UserInfoFieldClickListener(WeShopUserInfoView view, FeedItem info) {
        this.view = view;
        this.info = info;
    }

    public final void onClick(View v) {
        ActionNavigator.open(WeShopUserInfoView.getActivity(view), info.linkOne.url, null);
    }
}
