/*
 * Posted after a fetch whose status reports failure, it shows the grid's status dialog for that
 * status in the grid's host activity.
 */
package unnamed;

import cn.zhui.client2821106.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridResultPostRunnable implements Runnable {
	private GridFetchRunnable fetchRunnable;
	private StatusResult status;
	private String message;

	GridResultPostRunnable(
			GridFetchRunnable fetchRunnable,
			StatusResult status, String message) {
		this.fetchRunnable = fetchRunnable;
		this.status = status;
		this.message = message;
	}

	@Override
	public final void run() {
		this.fetchRunnable.owner.showStatusDialog(
				CListGridView.getBaseActivity(this.fetchRunnable.owner), this.status);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.message);
		list.add(map);
	}
}
