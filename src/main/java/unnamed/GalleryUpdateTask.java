/*
 * Merges a newly loaded page into the gallery's lists and adapters. A refresh empties both lists
 * first; otherwise a trailing footer marker is stripped. It then shows the header or the empty
 * state, appends the result's photo items or, when there are none, its image items, and either
 * builds a new adapter on page 1 or updates the current one on later pages. Finally it binds the
 * result to the activity and clears the loading flag.
 */
package unnamed;

import cn.zhui.client2821106.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Task for updating gallery
 */
public final class GalleryUpdateTask implements Runnable {
	/**
	 * Parent view
	 */
	private CListGalleryView gallery;
	
	/**
	 * C'tor
	 * @param view Parent view
	 */
	public GalleryUpdateTask(CListGalleryView view) {
		gallery = view;
	}

	@Override
	public final void run() {
		// A refresh replaces the content, so earlier pages are dropped before this page's items
		// are added.
		if (CListGalleryView.isRefreshing(gallery)) {
			CListGalleryView.getItems(gallery).clear();
			CListGalleryView.getImages(gallery).clear();
		} else {
			if (CListGalleryView.getItems(gallery).size() > 0) {
				// A footer marker at the end is removed so the new page's items follow the real
				// items instead of the marker.
				if (CListGalleryView.getItems(gallery).get(CListGalleryView.getItems(gallery).size() - 1) instanceof PhotoFooterMarker) {
					CListGalleryView.getItems(gallery).remove((CListGalleryView.getItems(gallery).size() - 1));
					if (CListGalleryView.getPageCount(gallery) == 1) {
						((GalleryAdapter) CListGalleryView.getGalleryWidget(gallery).getAdapter()).items = CListGalleryView.getItems(gallery);
						((GalleryAdapter) CListGalleryView.getGalleryWidget(gallery).getAdapter()).notifyDataSetChanged();
					}
				}
			}
			if (CListGalleryView.getImages(gallery).size() > 0) {
				if (CListGalleryView.getImages(gallery).get(CListGalleryView.getImages(gallery).size() - 1) instanceof GalleryFooterMarker) {
					CListGalleryView.getImages(gallery).remove((CListGalleryView.getImages(gallery).size() - 1));
					if (CListGalleryView.getPageCount(gallery) == 1) {
						((GalleryListAdapter) CListGalleryView.getGalleryWidget(gallery).getAdapter()).images = CListGalleryView.getImages(gallery);
						((GalleryListAdapter) CListGalleryView.getGalleryWidget(gallery).getAdapter()).notifyDataSetChanged();
					}
				}
			}
		}
		// This check runs before this page's items are appended, so it sees only items kept from
		// earlier pages.
		if ((CListGalleryView.getItems(gallery).size() > 0) || (CListGalleryView.getImages(gallery).size() > 0)) {
			CListGalleryView.updateHeader(gallery, CListGalleryView.getResult(gallery).header);
		} else {
			gallery.showEmpty(CListGalleryView.getResult(gallery).header);
		}
		// Photo items take precedence: image items are merged only when the result carries no
		// photo items.
		if (CListGalleryView.getResult(gallery).items.size() > 0) {
			for (PhotoItem p : (ArrayList<PhotoItem>) CListGalleryView.getResult(gallery).items) {
				CListGalleryView.getItems(gallery).add(p);
			}
			int pageCount = CListGalleryView.getResult(gallery).pager.pageCount;
			CListGalleryView.getPage(gallery);
			// Page 1 gets a fresh adapter built from the view; later pages point the current
			// adapter at the grown list and notify it, and any exception there, such as a cast to
			// the other adapter type, is ignored.
			if (CListGalleryView.getPage(gallery) > 1){
				try {
					((GalleryAdapter) CListGalleryView.getGalleryWidget(gallery).getAdapter()).items = CListGalleryView.getItems(gallery);
					((GalleryAdapter) CListGalleryView.getGalleryWidget(gallery).getAdapter()).notifyDataSetChanged();
				} catch (Exception e) {
					// Nothing...
				}
			} else {
				CListGalleryView.getGalleryWidget(gallery).setAdapter(new GalleryAdapter(gallery, CListGalleryView.getActivity(gallery)));
			}
		} else if (CListGalleryView.getResult(gallery).images.size() > 0) {
			for (ImageItem p : (ArrayList<ImageItem>) CListGalleryView.getResult(gallery).images) {
				CListGalleryView.getImages(gallery).add(p);
			}
			int pageCount = CListGalleryView.getResult(gallery).pager.pageCount;
			CListGalleryView.getPage(gallery);
			if (CListGalleryView.getPage(gallery) > 1){
				try {
					((GalleryListAdapter) CListGalleryView.getGalleryWidget(gallery).getAdapter()).images = CListGalleryView.getImages(gallery);
					((GalleryListAdapter) CListGalleryView.getGalleryWidget(gallery).getAdapter()).notifyDataSetChanged();
				} catch (Exception e) {
					// nothing
				}
			} else {
				CListGalleryView.getGalleryWidget(gallery).setAdapter(new GalleryListAdapter(gallery, CListGalleryView.getActivity(gallery)));
			}
		}
		// Clearing the loading flag comes last, so the selection listener cannot start the next
		// page while this merge is still running.
		CListGalleryView.getActivity(gallery).bindResult(CListGalleryView.getResult(gallery));
		CListGalleryView.setLoading(gallery, false);
	}
}
