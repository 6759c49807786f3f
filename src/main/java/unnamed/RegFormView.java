/*
 * Inflates the registration layout into itself and finds the user name, password, phone and email
 * fields. It hands their references to the submit listener, which reads them on each tap. It also
 * sets the activity's title bar to the register label.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.RegActivity;

public final class RegFormView extends RelativeLayout
{

	/**
	 * The submit listener and the request task read this to reach the activity.
	 */
	final RegActivity activity;

	public RegFormView(RegActivity regActivity, Context context)
	{
		super(context);
		activity = regActivity;
		inflate(context, R.layout.reg, this);
		EditText usernameField = (EditText)findViewById(R.id.reg_username);
		EditText passwordField = (EditText)findViewById(R.id.reg_password);
		EditText phoneField = (EditText)findViewById(R.id.reg_phone);
		EditText emailField = (EditText)findViewById(R.id.reg_email);
		TextView submitView = (TextView)findViewById(R.id.reg_submit);
		submitView.setOnClickListener(new RegSubmitListener(this, regActivity, usernameField, passwordField, phoneField, emailField));
		regActivity.setTitleBar(getResources().getString(R.string.action_register), null);
	}
}
