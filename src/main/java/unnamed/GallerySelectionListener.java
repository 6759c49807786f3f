package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.view.CListGalleryView;

/**
 * Gallery selection event listener
 */
public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
	/**
	 * Parent view
	 */
	private CListGalleryView gallery;
	
	/**
	 * Selection state
	 */
	private ListPage listState;
	
	/**
	 * C'tor
	 * @param view Parent view
	 * @param state Selection state
	 */
	public GallerySelectionListener(CListGalleryView view, ListPage state) {
		gallery = view;
		listState = state;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
		// The sliding layout takes touches only at the first item. Swipes on later items page the
		// gallery instead.
		if (index == 0) {
			CListGalleryView.getActivity(gallery).touchLayout.setTouchable(true);
		} else {
			CListGalleryView.getActivity(gallery).touchLayout.setTouchable(false);
		}
		int size = listState.items.size();
		int count = CListGalleryView.getPage(gallery);
		// Index of the last item of the loaded pages. For example, 10 items and page 2 give 19.
		int pageitems = size * count - 1;
		
		// Load the next page when the last loaded item is selected
		if ((pageitems == index) && count < CListGalleryView.getPageCount(gallery)
				&& !CListGalleryView.isLoading(gallery)) {
			// Marks the load as an append, so the update keeps the items already shown.
			CListGalleryView.setRefreshing(gallery, false);
			CListGalleryView.nextPage(gallery);
			new Thread(CListGalleryView.getLoadTask(gallery)).start();
		}

	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
