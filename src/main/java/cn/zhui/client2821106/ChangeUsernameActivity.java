package cn.zhui.client2821106;

import android.os.Bundle;
import android.widget.FrameLayout;

import unnamed.ChangeUsernameLayout;

/**
 * Changes the account's user name, confirmed by its password.
 */
public class ChangeUsernameActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((FrameLayout) findViewById(R.id.body)).addView(new ChangeUsernameLayout(this, this));
	}
}
