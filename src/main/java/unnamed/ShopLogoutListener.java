/*
 * Shows a confirm dialog for the shop logout. Only OK runs the logout, through a
 * LogoutDialogListener built around this adapter. Cancel has no listener, so it only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2821106.R;

/**
 * Asks before the shop's logout.
 */
final class ShopLogoutListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	ShopLogoutListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice)
				.setMessage(R.string.shop_logout_confirm).setPositiveButton(R.string.alert_ok, new LogoutDialogListener(new LogoutDialogState(this.adapter)))
				.setNegativeButton(R.string.alert_wrong, null).show();
	}
}
