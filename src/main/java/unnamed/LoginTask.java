/*
 * Logs in off the UI thread by sending the username and password as query parameters and parsing
 * the reply into a RegResult.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2821106.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    final LoginClickListener owner;
    private String username;
    private String password;

    LoginTask(LoginClickListener listener, String name, String pass) {
        owner = listener;
        this.username = name;
        this.password = pass;
    }

    @Override
    public final void run() {
        try {
            LoginActivity activity = owner.owner.activity;
            String uri = ApiParams.getBaseUrl(activity, "")
                    + "/passport/UserLogin."
                    + ApiParams.ext +
                    "?u=" + URLEncoder.encode(this.username) +
                    "&p=" + URLEncoder.encode(this.password) +
                    ApiParams.getCommonParams(activity);

            RegResult loginResult = new RegResult(
                    HttpClient.request(activity, uri, 0, false, true));
            // On success, the static login string and the "login" preferences get the new values,
            // the saved password is blanked, and the activity finishes with RESULT_OK. On failure,
            // the whole result goes to LoginFailRunnable on the UI handler.
            if (loginResult.status.success) {
                ApiParams.loginStr = loginResult.loginStr;
                SharedPreferences preferences = owner.owner.activity.getSharedPreferences("login", 0);
                SharedPreferences.Editor e = preferences.edit();
                e.putString("loginstr", loginResult.loginStr);
                e.putString("username", this.username);
                e.putString("password", "");
                e.commit();
                owner.owner.activity.setResult(Activity.RESULT_OK);
                owner.owner.activity.finish();
            } else {
                LoginActivity.getUiHandler(owner.owner.activity).post(new LoginFailRunnable(this, loginResult));
            }
        } catch (Exception ex) {
            // Any exception from building the URL, the request or the parsing is caught here and
            // posted to the UI handler for LoginErrorRunnable.
            LoginActivity.getUiHandler(owner.owner.activity).post(new LoginErrorRunnable(this, ex));
        }

    }
}
