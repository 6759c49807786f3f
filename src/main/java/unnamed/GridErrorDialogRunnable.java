/*
 * Posted after a fetch throws, it shows an alert carrying the exception's message. The alert's
 * Retry button restarts the load and its Close button finishes the host activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListGridView;

final class GridErrorDialogRunnable implements Runnable {
	/**
	 * Left package-visible so both button listeners can reach the grid through outer.owner.
	 */
	final GridFetchRunnable outer;
	private Exception error;

	GridErrorDialogRunnable(
			GridFetchRunnable fetchRunnable, Exception error) {
		this.outer = fetchRunnable;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGridView
					.getBaseActivity(this.outer.owner))
					.setIcon(R.drawable.alert_icon)
					.setTitle(R.string.alert_notice)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry,
							new ErrorDialogRetryListener(this))
					.setNegativeButton(R.string.alert_close,
							new ErrorDialogCancelListener(this)).show();
		} catch (Exception e) {
		}
	}
}
