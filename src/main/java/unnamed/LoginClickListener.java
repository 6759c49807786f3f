/*
 * Login button handler that reads and trims both fields and starts LoginTask on a new thread only
 * when both are non-empty; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2821106.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginLayout owner;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(LoginLayout layout, LoginActivity activity, EditText usernameEdit, EditText passwordEdit) {
        owner = layout;
        this.usernameField = usernameEdit;
        this.passwordField = passwordEdit;
    }

    @Override
    public final void onClick(View view) {
        String strName = this.usernameField.getText().toString().trim();
        String strPwd = this.passwordField.getText().toString().trim();
        // Because trimming comes first, input of only spaces counts as empty: "  " becomes "" and
        // is rejected.
        if (strName != null && strPwd != null
                && (!strName.equals("")) && (!strPwd.equals(""))) {
            new Thread(new LoginTask(this, strName, strPwd)).start();
        }
    }
}
