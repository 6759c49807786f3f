/*
 * Applies a freshly loaded page to the grid. It may clear the accumulated items, then refreshes
 * the category list. It appends the page's photos, or its images when there are no photos, to the
 * grid's lists. On a later page it notifies the existing adapter; on the first page it installs a
 * new one. It ends by clearing the loading flag, passing the page to the activity and dismissing
 * the loading dialog.
 */
package unnamed;

import cn.zhui.client2821106.view.CListGridView;

import java.util.Iterator;

public final class GridLoadRunnable implements Runnable {
	private CListGridView grid;

	public GridLoadRunnable(CListGridView gridView) {
		this.grid = gridView;
	}

	@Override
	public final void run() {
		// A grid cell click sets the reset flag and restarts at page 1. Clearing both lists here
		// makes the new results replace the old ones instead of extending them.
		if (CListGridView.isResetList(this.grid)) {
			CListGridView.getPhotoItems(this.grid).clear();
			CListGridView.getImageItems(this.grid).clear();
		}
		// When items are already shown the category list is updated in place; when both lists are
		// empty it is built from scratch.
		if ((CListGridView.getPhotoItems(this.grid).size() > 0)
				|| (CListGridView.getImageItems(this.grid).size() > 0))
			CListGridView.updateCategoryList(this.grid, CListGridView.getPageData(this.grid)
					.categories);
		else
			this.grid.initCategoryList(CListGridView.getPageData(this.grid).categories);
		Iterator iterator;
		if (CListGridView.getPageData(this.grid).items.size() > 0) {
			iterator = CListGridView.getPageData(this.grid).items
					.iterator();
			while (iterator.hasNext()) {
				PhotoItem photoItem = (PhotoItem) iterator
						.next();
				CListGridView.getPhotoItems(this.grid).add(photoItem);
			}
			// From page 2 on, the current adapter is handed the grown list and notified. Page 1
			// gets a new adapter, which reads the list in its constructor.
			if (CListGridView.getPageIndex(this.grid) > 1)
				try {
					PhotoGridAdapter photoGridAdapter = (PhotoGridAdapter) CListGridView
							.getGridView(this.grid).getAdapter();
					photoGridAdapter.items = CListGridView.getPhotoItems(this.grid);
					photoGridAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			else
				CListGridView.getGridView(this.grid).setAdapter(
						new PhotoGridAdapter(this.grid, CListGridView
								.getBaseActivity(this.grid)));
		} else if (CListGridView.getPageData(this.grid).images.size() > 0) {
			iterator = CListGridView.getPageData(this.grid).images.iterator();
			while (iterator.hasNext()) {
				ImageItem imageItem = (ImageItem) iterator
						.next();
				CListGridView.getImageItems(this.grid).add(imageItem);
			}
			if (CListGridView.getPageIndex(this.grid) > 1)
				try {
					ImageGridAdapter imageGridAdapter = (ImageGridAdapter) CListGridView
							.getGridView(this.grid).getAdapter();
					imageGridAdapter.items = CListGridView.getImageItems(this.grid);
					imageGridAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			else
				CListGridView.getGridView(this.grid).setAdapter(
						new ImageGridAdapter(this.grid, CListGridView
								.getBaseActivity(this.grid)));
		}
		// These run after the grid is updated on every path, so the loading flag and dialog are
		// cleared even when the page had no items.
		CListGridView.setLoading(this.grid, false);
		CListGridView.getBaseActivity(this.grid).applyPageData(CListGridView.getPageData(this.grid));
		CListGridView.getLoadingDialog(this.grid).dismiss();
	}
}
