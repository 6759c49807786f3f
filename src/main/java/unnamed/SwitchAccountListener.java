/*
 * Shows a confirm dialog before switching accounts. Only OK goes on, through a
 * ManageAccountDialogListener built around this adapter. Cancel has no listener and only closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2821106.R;

/**
 * Asks before it opens the stored accounts, to switch to another.
 */
final class SwitchAccountListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	SwitchAccountListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice)
				.setMessage(R.string.switch_account_confirm).setPositiveButton(R.string.alert_ok, new ManageAccountDialogListener(new ManageAccountState(this.adapter)))
				.setNegativeButton(R.string.alert_wrong, null).show();
	}
}
