/*
 * Starts loading the next page once the user scrolls to the last row of the grid.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2821106.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridView grid;

	public GridScrollListener(CListGridView gridView) {
		this.grid = gridView;
	}

	@Override
	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// load the next page once the last row becomes visible
		if ((visibleItemCount >= totalItemCount)
				|| (firstVisibleItem + visibleItemCount != totalItemCount)
				|| (firstVisibleItem == CListGridView.getLastFirstVisible(this.grid)))
			return;
		// Getting here means the content overflows the screen, the last row is visible and the
		// first visible position has changed. Storing the position stops repeated callbacks at
		// that spot from starting a second load.
		CListGridView.setLastFirstVisible(this.grid, firstVisibleItem);
		// A load starts only while pages remain and none is running. Clearing resetList makes
		// GridLoadRunnable append, so on page 2 of 5 reaching the bottom adds page 3.
		if ((CListGridView.getPageIndex(this.grid) < CListGridView.getPageCount(this.grid))
				&& (!CListGridView.isLoading(this.grid))) {
			CListGridView.setResetList(this.grid, false);
			CListGridView.incrementPageIndex(this.grid);
			CListGridView.getLoadingDialog(this.grid).show();
			new Thread(CListGridView.getLoadRunnable(this.grid)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
	}
}
