/*
 * Sends the old and new password to the server off the UI thread and reports the outcome on the
 * activity's UI handler. It reads the EditText contents through the click listener and posts the
 * server's message whether or not the change worked. On success it clears the stored password in
 * the "login" preferences and closes the activity. Any exception is posted as an error instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2821106.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
    final ChangePasswordClickListener owner;

    ChangePasswordTask(ChangePasswordClickListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        try {
            String oldPasswordField = owner.oldPasswordField.getText().toString();
            String newPasswordField = owner.newPasswordField.getText().toString();

            ChangePasswordActivity activity = owner.owner.activity;
            String uri = ApiParams.getBaseUrl(activity, "")
                    + "/passport/UserPswEdit."
                    + ApiParams.ext;
            String params = "OldPassWord=" + URLEncoder.encode(oldPasswordField) +
                    "&NewPassWord=" + URLEncoder.encode(newPasswordField) +
                    ApiParams.getCommonParams(activity);

            RegResult tokenResponse = new RegResult(
                    HttpClient.post(activity, uri, params));
            String message = tokenResponse.status.message;

            // The message is posted before the success check, so the user sees it even when the
            // server refuses the change.
            ChangePasswordActivity.getUiHandler(owner.owner.activity)
                    .post(new PasswordResultRunnable(this, message));

            if (tokenResponse.status.success) {
                SharedPreferences preferences = owner.owner.activity
                        .getSharedPreferences("login", 0);
                SharedPreferences.Editor e = preferences.edit();
                e.putString("password", "");
                e.commit();
                owner.owner.activity.finish();
            }

        } catch (Exception ex) {
            ChangePasswordActivity.getUiHandler(owner.owner.activity)
                    .post(new PasswordErrorRunnable(this, ex));
        }

    }
}
