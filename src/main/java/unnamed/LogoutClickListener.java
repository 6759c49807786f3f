/*
 * Handles a tap on the logout row. With a stored login string, it asks the user to confirm logout.
 * With none, it offers login, register and a third choice, each wired to its own dialog listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.UserInfoActivity;

final class LogoutClickListener
    implements View.OnClickListener
{

    /**
     * The dialog listeners read this to reach the hosting activity.
     */
    final UserInfoView view;
    private String loginStr;

    LogoutClickListener(UserInfoView infoView, UserInfoActivity activity, String loginStr)
    {
        super();
        view = infoView;
        this.loginStr = loginStr;
    }

    public final void onClick(View clicked)
    {
        // loginStr is fixed when the listener is built, so this choice reflects the login state at
        // that time and not any later change.
        if(!loginStr.equals(""))
        {
            (new AlertDialog.Builder(view.activity)).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice).setMessage(R.string.logout_confirm).setPositiveButton(R.string.alert_ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.alert_wrong, new LogoutCancelListener(this)).show();
        } else {
            String message = view.activity.getString(R.string.login_prompt);
            (new AlertDialog.Builder(view.activity)).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice).setMessage(message).setPositiveButton(R.string.action_login, new LoginPositiveListener(this)).setNeutralButton(R.string.register, new LoginNeutralListener(this)).setNegativeButton(R.string.autoreg, new LoginNegativeListener(this)).show();
        }
    }
}
