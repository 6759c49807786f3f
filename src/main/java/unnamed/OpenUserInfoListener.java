/*
 * Click handler that starts UserInfoActivity with an explicit intent, using the adapter's activity
 * as both the context and the starter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.UserInfoActivity;

/**
 * Opens the account's details.
 */
final class OpenUserInfoListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	OpenUserInfoListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.activity.startActivity(new Intent(this.adapter.activity, UserInfoActivity.class));
	}
}
