/*
 * Inflates the user info layout and fills it from the "login" preferences. It shows the user name,
 * a password line that is either masked or replaced by a hidden-password label, and a logout row.
 * That row's text switches to the login-or-register label when no login string is stored. The
 * row's click listener receives the stored login string and uses it to choose its dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{

	final UserInfoActivity activity;

	public UserInfoView(UserInfoActivity userInfoActivity, Context context)
	{
		super(context);
		activity = userInfoActivity;
		inflate(context, R.layout.userinfo, this);
		userInfoActivity.setTitleBar(getResources().getString(R.string.action_update_user_info), null);
		SharedPreferences prefs = userInfoActivity.getSharedPreferences("login", 0);
		String username = prefs.getString("username", "");
		String password = prefs.getString("password", "");
		TextView nameView;
		String nameText;
		TextView passwordView;
		TextView logoutView;
		nameView = (TextView)findViewById(R.id.userinfo_name);
		nameText = (new StringBuilder(String.valueOf(userInfoActivity.getString(R.string.username)))).append("\uFF1A").append(username).toString();
		nameView.setText(nameText);
		passwordView = (TextView)findViewById(R.id.userinfo_password);
		// An empty stored password shows the hidden label, and any stored password shows six
		// asterisks, whatever its real characters or length.
		if(password.equals(""))
			password = userInfoActivity.getString(R.string.password_hidden);
		else
			password = "******";
		passwordView.setText((new StringBuilder(String.valueOf(userInfoActivity.getString(R.string.user_password)))).append("\uFF1A").append(password).toString());
		logoutView = (TextView)findViewById(R.id.userinfo_logout);
		String loginStr = userInfoActivity.getSharedPreferences("login", 0).getString("loginstr", "");
		// When a login string is stored, the row keeps the text from the layout.
		if(loginStr.equals(""))
			logoutView.setText(getResources().getString(R.string.login_or_register));
		logoutView.setOnClickListener(new LogoutClickListener(this, userInfoActivity, loginStr));
	}
}
