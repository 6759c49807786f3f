/*
 * Submits a username change as a GET request off the UI thread, reading the two form fields
 * through the click listener. It posts the server's message to the activity's UI handler. On
 * success it replaces the static login string and the stored "loginstr" and "username" preferences
 * with the new values, then finishes the activity. An exception is posted as an error instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2821106.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {
    final ChangeUsernameClickListener owner;

    ChangeUsernameTask(ChangeUsernameClickListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        try {
            String passwordField = owner.usernameField.getText().toString();
            String usernameField = owner.passwordField.getText().toString();

            ChangeUsernameActivity activity = owner.owner.activity;
            String uri = ApiParams.getBaseUrl(activity, "")
                    + "/passport/UserNameEdit."
                    + ApiParams.ext +
                    "?PassWord=" + URLEncoder.encode(passwordField) +
                    "&NewUserName=" + URLEncoder.encode(usernameField) +
                    ApiParams.getCommonParams(activity);

            RegResult loginResult = new RegResult(
                    HttpClient.request(activity, uri, 0, false, true));
            String message = loginResult.status.message;

            ChangeUsernameActivity.getUiHandler(owner.owner.activity)
                    .post(new UsernameResultRunnable(this, message));

            if (loginResult.status.success) {
                // Both the static ApiParams.loginStr and the stored preference are replaced, which
                // keeps the in-memory and saved values equal.
                ApiParams.loginStr = loginResult.loginStr;
                SharedPreferences preferences = owner.owner.activity
                        .getSharedPreferences("login", 0);
                SharedPreferences.Editor e = preferences.edit();
                e.putString("loginstr", loginResult.loginStr);
                e.putString("username", usernameField);
                e.commit();
                owner.owner.activity.finish();
            }

        } catch (Exception ex) {
            ChangeUsernameActivity.getUiHandler(owner.owner.activity)
                    .post(new UsernameErrorRunnable(this, ex));
        }

    }
}
