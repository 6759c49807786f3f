/*
 * On the UI thread after a successful logout, marks the app as logged out and returns result code
 * 10099 with the isFromUserInfo flag to the caller. It then shows a toast and closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.OptionListActivity;
import cn.zhui.client2821106.R;

final class LogoutSuccessRunnable implements Runnable {
	
	private LogoutRequestTask task;

	LogoutSuccessRunnable(LogoutRequestTask requestTask) {
		super();
		task = requestTask;
	}

	public final void run() {
		MyApplication.loggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", task.listener.state.host.activity.fromUserInfo);
		task.listener.state.host.activity.setResult(10099, intent);
		Toast.makeText(task.listener.state.host.activity,
			task.listener.state.host.activity.getString(R.string.logout_done),
			Toast.LENGTH_SHORT).show();
		task.listener.state.host.activity.finish();
		// finish() does not destroy the activity at once, so the progress dialog can still be
		// dismissed after it.
		OptionListActivity.getProgressDialog(task.listener.state.host.activity).dismiss();
	}
}
