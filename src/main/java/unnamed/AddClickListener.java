/*
 * Handles a click on the adapter's add row by starting the option list activity. It passes an
 * isExtends flag and the current content's hideAccount value.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.OptionListActivity;
import cn.zhui.client2821106.main;

final class AddClickListener implements View.OnClickListener {
	private ResultAdapter adapter;

	AddClickListener(ResultAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		intent = new Intent(
				this.adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra(
				"HideAccount",
				main.getContent(
						this.adapter.activity).hideAccount);

		this.adapter.activity.startActivity(intent);
	}
}
