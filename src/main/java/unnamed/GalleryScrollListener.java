/*
 * Starts paged loading in a list view: at the end of the list it advances the page and runs the
 * view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListView;

/**
 * Scroll listener event handler for gallery view
 */
public final class GalleryScrollListener implements ScrollListener {	
	/**
	 * Layout view
	 */
	private CListView view;
	
	/**
	 * C'tor
	 * @param v View layout container
	 */
	public GalleryScrollListener(CListView v) {
		view = v;
	}

	@Override
	public final void onScroll(int visibleItem, int visibleItemCount, int count) {
		// Fires only when not all items fit, the last item is visible and this first-visible index
		// differs from the one last handled, so repeated bottom scroll events start one load.
		if (visibleItemCount < count &&
				visibleItem + visibleItemCount == count && visibleItem != CListView.getLastScrollIndex(view)) {
			CListView.setLastScrollIndex(view, visibleItem);
						
			if (CListView.getPage(view) < CListView.getPageCount(view) && !CListView.isLoading(view)) {
				CListView.setRefreshing(view, false);
				
				CListView.nextPage(view);
				CListView.getFooterView(view).setVisibility(View.VISIBLE);
				new Thread(CListView.getLoadTask(view)).start();
			}
		}
	}
}
