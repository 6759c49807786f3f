package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2821106.UserInfoActivity;

final class LogoutClickListener
    implements View.OnClickListener
{

    final UserInfoView view;
    private String loginStr;

    LogoutClickListener(UserInfoView infoView, UserInfoActivity activity, String s)
    {
        super();
        view = infoView;
        loginStr = s;
    }

    public final void onClick(View clicked)
    {
        if(!loginStr.equals(""))
        {
            (new AlertDialog.Builder(view.activity)).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(0x7f0700c2).setPositiveButton(0x7f070025, new LogoutConfirmListener(this)).setNegativeButton(0x7f070026, new LogoutCancelListener(this)).show();
        } else {
            String s1 = view.activity.getString(0x7f0701ff);
            (new AlertDialog.Builder(view.activity)).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(s1).setPositiveButton(0x7f07002c, new LoginPositiveListener(this)).setNeutralButton(0x7f070053, new LoginNeutralListener(this)).setNegativeButton(0x7f070054, new LoginNegativeListener(this)).show();
        }
    }
}
