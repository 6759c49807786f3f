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
        String s = usernameField.getText().toString().trim();
        String s1 = passwordField.getText().toString().trim();
        String s2 = phoneField.getText().toString().trim();
        String s3 = emailField.getText().toString().trim();
        if(s != null && s1 != null && !s.equals("") && !s1.equals(""))
            (new Thread(new RegRequestTask(this, s, s1, s2, s3))).start();
    }
}
