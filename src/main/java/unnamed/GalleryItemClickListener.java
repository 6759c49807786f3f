/*
 * Opens an action when a gallery cell is tapped: it looks up the tapped photo item in the view's
 * item list and hands that item's chosen action to the navigator.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.view.CListGalleryView;

/**
 * Gallery item click listener
 */
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	private CListGalleryView gallery;

	public GalleryItemClickListener(CListGalleryView c) {
		gallery = c;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// Taps whose index lies outside the loaded items are ignored; e.g. index 5 with 5 items
		// does nothing.
		if ((CListGalleryView.getItems(gallery).size() > 0) && (CListGalleryView.getItems(gallery).size() > index)) {
			PhotoItem photoItem = (PhotoItem) CListGalleryView.getItems(gallery).get(index);
			ListItem action = null;

			if ((photoItem.actions != null) && (photoItem.actions.size() > 0)) {
				// The first action is the fallback, and the loop swaps in the first one flagged
				// default; with actions [A, B(default), C], B opens.
				action = (ListItem) photoItem.actions.get(0);
				for (int i = 0; i < photoItem.actions.size(); i++) {
					if (((ListItem) photoItem.actions.get(i)).isDefault) {
						action = (ListItem) photoItem.actions.get(i);
						break;
					}
				}
				if (action != null) {
					ActionNavigator.open(CListGalleryView.getActivity(gallery), action, null);
				}
			}
		}
	}
}
