/*
 * On the UI thread, shows as a notice the status message of the share result stored on the
 * activity. It is posted when the request reports failure.
 */
package unnamed;

import cn.zhui.client2821106.ShareActivity;

final class ShareSuccessRunnable
	implements Runnable
{

	private ShareRequestTask task;

	ShareSuccessRunnable(ShareRequestTask requestTask)
	{
		super();
		task = requestTask;
	}

	public final void run()
	{
		ShareActivity.showNotice(task.listener.activity, task.listener.activity, ShareActivity.getShareResult(task.listener.activity).status.message);
	}
}
