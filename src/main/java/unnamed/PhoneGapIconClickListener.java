package unnamed;

import android.view.View;

import cn.zhui.client2821106.PhoneGap;

final class PhoneGapIconClickListener
	implements View.OnClickListener
{

	private PhoneGapIconLoadTask task;

	PhoneGapIconClickListener(PhoneGapIconLoadTask loadTask)
	{
		super();
		task = loadTask;
	}

	public final void onClick(View view)
	{
		// Does nothing while no item is loaded.
		if (task.items.size() > 0) {
			ListItem listitem = (ListItem) task.items.get(0);
			ActionNavigator.open(task.gap, listitem, null);
			// The pending hide task is cancelled, and the splash is hidden at once instead.
			task.gap.handler.removeCallbacks(PhoneGap.getHideSplashTask(task.gap));
			PhoneGap.getSplashLayout(task.gap).setVisibility(View.GONE);
			// Releases whoever waits on the splash latch, as the hide task would.
			PhoneGap.getSplashLatch().countDown();
		}
	}
}
