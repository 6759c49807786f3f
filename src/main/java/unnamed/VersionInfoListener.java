/*
 * Shows a dialog with the app's name as its title, and the current-version label joined to the
 * version string by a full-width colon. Its only button, OK, just closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2821106.R;

/**
 * Shows the app's name and version.
 */
final class VersionInfoListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	VersionInfoListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(this.adapter.activity).setTitle(R.string.app_name)
				.setMessage(this.adapter.activity.getString(R.string.current_version) + "：" + this.adapter.activity.getString(R.string.version))
				.setPositiveButton(R.string.alert_ok, null).show();
	}
}
