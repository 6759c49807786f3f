/*
 * Runs an ActionLoadTask for action type 262 with no action parameter. Unlike the filter
 * listeners, it leaves the view's action type unchanged.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class UserInfoRequestClickListener implements View.OnClickListener {

    private WeShopUserInfoView view;

    public UserInfoRequestClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ListItem item = new ListItem();
        item.actionType = 262;
        new ActionLoadTask(WeShopUserInfoView.getActivity(view), item,
                1, null, null, null).execute();
    }
}
