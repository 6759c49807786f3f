/*
 * Reapplies the grid's current page data to its host activity whenever it is invoked.
 */
package unnamed;

import cn.zhui.client2821106.view.CListGridView;

public final class GridLoadCallback implements ActionCallback {
	private CListGridView grid;

	public GridLoadCallback(CListGridView gridView) {
		this.grid = gridView;
	}

	@Override
	public final void handle() {
		CListGridView.getBaseActivity(this.grid).applyPageData(CListGridView.getPageData(this.grid));
	}
}
