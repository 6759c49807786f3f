/*
 * Runs on the UI thread through the activity's handler after a failed logout request. It shows a
 * short failure toast and dismisses the progress dialog that the logout dialog listener opened.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.OptionListActivity;
import cn.zhui.client2821106.R;

final class LogoutFailureRunnable
	implements Runnable
{

	private LogoutRequestTask task;

	LogoutFailureRunnable(LogoutRequestTask requestTask)
	{
		super();
		task = requestTask;
	}

	public final void run()
	{
		Toast.makeText(task.listener.state.host.activity,
			task.listener.state.host.activity.getString(R.string.logout_failed),
			Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(task.listener.state.host.activity).dismiss();
	}
}
