/*
 * Opens action 200009 for the FeedItem's user through ActionNavigator, and leaves the view's own
 * action type unchanged.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class UserInfoMessageClickListener implements View.OnClickListener {

    private WeShopUserInfoView view;

    private FeedItem info;

    public UserInfoMessageClickListener(WeShopUserInfoView view, FeedItem info) {
        this.view = view;
        this.info = info;
    }

    public final void onClick(View v) {
        ListItem item = new ListItem();
        item.actionType = 200009;
        // Example: a uid of 42 gives the parameter "&hpUid=42".
        item.actionParam = "&hpUid=" + info.user.uid;
        ActionNavigator.open(WeShopUserInfoView.getActivity(view), item, null);
    }
}
