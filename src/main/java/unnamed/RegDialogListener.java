/*
 * Dialog button handler that starts the registration screen from the startup activity, flagged
 * with isExtends. It starts for result with request code 1, matching the login button's handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.RegActivity;

final class RegDialogListener implements DialogInterface.OnClickListener {
	private LoginPromptRunnable owner;

	RegDialogListener(LoginPromptRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		Intent intent = new Intent();
		intent.setClass(this.owner.startupRunnable.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		this.owner.startupRunnable.activity.startActivityForResult(intent, 1);
	}
}
