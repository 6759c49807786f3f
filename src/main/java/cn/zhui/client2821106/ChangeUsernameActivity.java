package cn.zhui.client2821106;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.ChangeUsernameLayout;

/**
 * Changes the account's user name, confirmed by its password.
 */
public class ChangeUsernameActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.body)).addView(new ChangeUsernameLayout(this, this));
	}
}
