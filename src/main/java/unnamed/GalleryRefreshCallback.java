package unnamed;

import cn.zhui.client2821106.view.CListGalleryView;

/**
 * Callback for gallery refresh
 */
public final class GalleryRefreshCallback implements ActionCallback {
	/**
	 * Parent view
	 */
	private CListGalleryView gallery;
	
	/**
	 * C'tor
	 * @param view Parent view
	 */
	public GalleryRefreshCallback(CListGalleryView view) {
		gallery = view;
	}

	@Override
	public final void handle() {
		// Rebinds the last fetched result to the activity on resume.
		CListGalleryView.getActivity(gallery).bindResult(CListGalleryView.getResult(gallery));
	}
}
