/*
 * On submit, reads and trims all four fields. It starts the registration request on a new thread
 * only when both the user name and the password are non-empty, and otherwise ignores the tap.
 * Phone and email may be empty and are passed on unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2821106.RegActivity;

final class RegSubmitListener
    implements View.OnClickListener
{

    private EditText usernameField;
    private EditText passwordField;
    private EditText phoneField;
    private EditText emailField;

    final RegFormView form;

    RegSubmitListener(RegFormView formView, RegActivity activity, EditText username, EditText password, EditText phone, EditText email)
    {
        super();
        form = formView;
        usernameField = username;
        passwordField = password;
        phoneField = phone;
        emailField = email;
    }

    public final void onClick(View view)
    {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String phone = phoneField.getText().toString().trim();
        String email = emailField.getText().toString().trim();
        // Because the input was trimmed first, input of only spaces counts as empty: "  " becomes
        // "" and blocks the request.
        if(username != null && password != null && !username.equals("") && !password.equals(""))
            (new Thread(new RegRequestTask(this, username, password, phone, email))).start();
    }
}
