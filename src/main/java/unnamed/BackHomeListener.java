/*
 * Returns to the main screen on click by starting main from the adapter's activity, with flags
 * that clear the screens above an existing main and reuse it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.main;

/**
 * Goes back to the home, closing the screens above it.
 */
final class BackHomeListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	BackHomeListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity, main.class);
		// Without CLEAR_TOP a new main would stack above the open screens, and SINGLE_TOP hands
		// the intent to the running main.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
