/*
 * Posted to the UI thread after a share request throws. It shows the exception's message as a
 * notice on the share activity.
 */
package unnamed;

import cn.zhui.client2821106.ShareActivity;

final class ShareErrorRunnable
	implements Runnable
{

	private ShareRequestTask task;
	private Exception error;

	ShareErrorRunnable(ShareRequestTask requestTask, Exception exception)
	{
		super();
		task = requestTask;
		error = exception;
	}

	public final void run()
	{
		ShareActivity.showNotice(task.listener.activity, task.listener.activity, error.getMessage());
	}
}
