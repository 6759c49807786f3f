/*
 * Posted to the UI thread when an evaluation picture upload throws; it sets that entry's progress
 * to 0 and its status to 1, then redraws the list so the change shows.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopEvaluationView;

final class WeShopPicUploadFailRunnable implements Runnable {
	private WeShopPicUploadTask task;

	WeShopPicUploadFailRunnable(WeShopPicUploadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		(WeShopEvaluationView.getAdapter(task.view)).getEntry(task.index).progress = 0;
		(WeShopEvaluationView.getAdapter(task.view)).getEntry(task.index).status = 1;
		(WeShopEvaluationView.getAdapter(task.view)).notifyDataSetChanged();
	}
}
