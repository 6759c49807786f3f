package cn.zhui.client2821106;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account's entries: change name or password, switch account, details.
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first, because the body view that the layout is added to comes from
		// BaseActivity.
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.body)).addView(new ManageAccountLayout(this, this));
	}
}
