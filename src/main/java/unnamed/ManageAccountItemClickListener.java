/*
 * Opens the account screen that matches the tapped row and always adds the "isExtends" extra set
 * to true; the constructor's activity argument is not stored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.ChangePasswordActivity;
import cn.zhui.client2821106.ChangeUsernameActivity;
import cn.zhui.client2821106.LoginActivity;
import cn.zhui.client2821106.ManageAccountActivity;
import cn.zhui.client2821106.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountLayout owner;

    ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity) {
        this.owner = layout;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent in = new Intent();
        // Positions follow the order of the strings in ManageAccountLayout: 0 change username, 1
        // password, 2 switch account (LoginActivity), 3 update user info. A change to one list
        // needs the same change in the other.
        switch (position) {
            case 0:
                in.setClass(this.owner.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                in.setClass(this.owner.activity, ChangePasswordActivity.class);
                break;
            case 2:
                in.setClass(this.owner.activity, LoginActivity.class);
                break;
            case 3:
                in.setClass(this.owner.activity, UserInfoActivity.class);
                break;
        }

        in.putExtra("isExtends", true);
        this.owner.activity.startActivity(in);
    }
}
