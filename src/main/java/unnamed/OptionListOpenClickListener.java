/*
 * Opens OptionListActivity for result 60234, flagged as extended and as coming from the user-info
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.OptionListActivity;
import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class OptionListOpenClickListener implements View.OnClickListener {

    private WeShopUserInfoView view;

    public OptionListOpenClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(view), OptionListActivity.class);
        intent.putExtra("isExtends",true);
        intent.putExtra("isFromUserInfo", true);
        // HideAccount is sent only for "1" (true) or "0" (false). Any other value adds no extra,
        // and a null value throws here.
        if(WeShopUserInfoView.getHideAccount(view).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if(WeShopUserInfoView.getHideAccount(view).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(view).startActivityForResult(intent, 60234);
    }
}
