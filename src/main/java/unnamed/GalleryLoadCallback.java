package unnamed;

import cn.zhui.client2821106.view.CListGalleryView;

/**
 * Data load callback
 */
public final class GalleryLoadCallback implements ActionCallback {
	/**
	 * Parent view
	 */
	private CListGalleryView gallery;
	
	/**
	 * C'tor
	 * @param view Parent view
	 */
	public GalleryLoadCallback(CListGalleryView view) {
		gallery = view;
	}

	@Override
	public final void handle() {
		// Reloads the gallery when asked by the detail page.
		CListGalleryView.refresh(gallery);
	}
}
