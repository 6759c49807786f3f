/*
 * Retry button handler for a load error: it marks the main activity as loading again and runs its
 * load runnable on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.main;

final class RetryDialogListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable owner;

	RetryDialogListener(LoadErrorRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		ApiClient.log("loadContent Start 5");
		main.setLoading(this.owner.startupRunnable.activity, true);
		new Thread(main.getLoadRunnable(this.owner.startupRunnable.activity)).start();
	}
}
