/*
 * Runs the base screen's setup, then adds the password-change layout to its body next to whatever
 * the base onCreate placed there.
 */
package cn.zhui.client2821106;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.ChangePasswordLayout;

/**
 * Changes the account's password.
 */
public class ChangePasswordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.body)).addView(new ChangePasswordLayout(this, this));
	}
}
