/*
 * Puts a UserInfoView, built with this activity, into the base screen's body view.
 */
package cn.zhui.client2821106;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.UserInfoView;

/**
 * The account in use, and its logout.
 */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.body)).addView(new UserInfoView(this, this));
	}
}
