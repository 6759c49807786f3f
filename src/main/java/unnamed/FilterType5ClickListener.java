/*
 * Click handler that requests the user-info action 232 filtered by FilterType=5, through an
 * ActionLoadTask.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class FilterType5ClickListener implements View.OnClickListener {

    private WeShopUserInfoView view;

    public FilterType5ClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    /**
     * The view's action type is set to 232 before the task runs, the same as in the other filter
     * listeners.
     */
    public final void onClick(View v) {
        ListItem item = new ListItem();
        item.actionType = 232;
        WeShopUserInfoView.setActionType(view, 232);
        item.actionParam = "FilterType=5";
        new ActionLoadTask(WeShopUserInfoView.getActivity(view), item,
                1, null, null, null).execute();
    }
}
