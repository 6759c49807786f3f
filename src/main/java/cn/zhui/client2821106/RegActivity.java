package cn.zhui.client2821106;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.RegFormView;

/**
 * The registration form; a success logs the new account in and ends it with RESULT_OK.
 */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.body)).addView(new RegFormView(this, this));
	}
}
