package cn.zhui.client2821106;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.LoginLayout;

/**
 * The login with a user name and password; a success ends it with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first, because the body view only exists once BaseActivity has set up the
		// screen.
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.body)).addView(new LoginLayout(this, this));
	}
}
