/*
 * Makes the grid reload its data through CListGridView.reload whenever it is invoked.
 */
package unnamed;

import cn.zhui.client2821106.view.CListGridView;

public final class GridRefreshCallback implements ActionCallback {
	private CListGridView grid;

	public GridRefreshCallback(CListGridView gridView) {
		this.grid = gridView;
	}

	@Override
	public final void handle() {
		CListGridView.reload(this.grid);
	}
}
