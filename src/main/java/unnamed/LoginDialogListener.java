/*
 * Dialog button handler that starts the login screen from the startup activity, flagged with
 * isExtends. It starts for result with request code 1, the same code the registration button uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.LoginActivity;

final class LoginDialogListener implements DialogInterface.OnClickListener {
	private LoginPromptRunnable owner;

	LoginDialogListener(LoginPromptRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		Intent intent = new Intent();
		intent.setClass(this.owner.startupRunnable.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		this.owner.startupRunnable.activity.startActivityForResult(intent, 1);
	}
}
