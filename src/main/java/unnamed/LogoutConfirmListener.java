/*
 * Ends the session after the user confirms logout. It clears the in-memory login string, then the
 * stored login string, user name and password, then the TSID and haveSend preference entries.
 * Finally it sets result 1 and closes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
    implements DialogInterface.OnClickListener
{

    private LogoutClickListener listener;

    LogoutConfirmListener(LogoutClickListener clickListener)
    {
        super();
        listener = clickListener;
    }

    public final void onClick(DialogInterface dialog, int i)
    {
        ApiParams.loginStr = "";
        SharedPreferences.Editor editor = listener.view.activity.getSharedPreferences("login", 0).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit() writes synchronously, so the cleared values are saved before the result is set
        // and the activity finishes.
        editor.commit();
        listener.view.activity.setResult(1);
        PrefsEditor prefseditor = new PrefsEditor(listener.view.activity.getBaseContext().getSharedPreferences("cn.zhui.client2821106_preferences", 0));
        prefseditor.putString("TSID", "");
        prefseditor.putBoolean("haveSend", false);
        listener.view.activity.finish();
    }
}
