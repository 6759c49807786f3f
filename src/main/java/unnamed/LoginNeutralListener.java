package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.RegActivity;

/**
 * Opens the registration in place of the account details of a user with no login.
 */
final class LoginNeutralListener implements DialogInterface.OnClickListener {
	private final LogoutClickListener listener;

	LoginNeutralListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.listener.view.activity, RegActivity.class);
		// The same isExtends extra that the login button sets.
		intent.putExtra("isExtends", true);
		this.listener.view.activity.startActivity(intent);
		// Finishing the current screen means back from registration does not return to it.
		this.listener.view.activity.finish();
	}
}
