package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.LoginActivity;
import cn.zhui.client2821106.R;

/**
 * The layout a user can use to log in with.
 */
public final class LoginLayout extends RelativeLayout {
    final LoginActivity activity;

    /**
     * Initialises the login layout form.
     * 
     * @param activity The owning parent login activity using this layout.
     * @param context The context within which to initialise this layout.
     */
    public LoginLayout(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;

        // The view lookups below need the inflated layout, so inflation must come first.
        inflate(context, R.layout.login, this);

        EditText usernameEdit = (EditText) findViewById(R.id.login_username);
        EditText passwordEdit = (EditText) findViewById(R.id.login_password);
        TextView loginButtonView = (TextView) findViewById(R.id.login_button);

        // The listener keeps the fields themselves and reads and trims them on each click.
        loginButtonView.setOnClickListener(
            new LoginClickListener(this, activity, usernameEdit, passwordEdit));

        // Sets the activity's title bar to the login action name.
        activity.setTitleBar(getResources().getString(R.string.action_login), null);
    }
}
