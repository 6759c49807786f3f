package unnamed;

import cn.zhui.client2821106.view.CListGalleryView;

/**
 * Data loading task
 */
public final class GalleryLoadTask implements Runnable {
	/**
	 * Parent gallery view
	 */
	final CListGalleryView gallery;
	
	/**
	 * C'tor
	 * @param view Parent gallery view
	 */
	public GalleryLoadTask(CListGalleryView view) {
		gallery = view;
	}
	
	/**
	 * Runs off the UI thread, so every UI change is posted through the view's handler.
	 */
	@Override
	public final void run() {
		CListGalleryView.setLoading(gallery, true);
		
		try {
			CListGalleryView.setResult(gallery, ApiClient.loadListPage(CListGalleryView.getActivity(gallery),
									   CListGalleryView.getSourceUrl(gallery),
									   "",
									   CListGalleryView.getPage(gallery),
									   0,
									   CListGalleryView.getQuery(gallery)));
			CListGalleryView.setInitialLoad(gallery, false);
			CListGalleryView.getProgressDialog(gallery).dismiss();
			
			// A failed status clears loading and posts its message to the UI thread. Success hands
			// the data to the view.
			if (!CListGalleryView.getResult(gallery).status.success) {
				CListGalleryView.setLoading(gallery, false);
				final StatusResult text = CListGalleryView.getResult(gallery).status;
				final String data = CListGalleryView.getResult(gallery).status.message;
				
				gallery.handler.post(new GalleryResultRunnable(this, text, data));
			} else {
				CListGalleryView.onDataLoaded(gallery);
			}
		} catch (Exception e) {
			CListGalleryView.getProgressDialog(gallery).dismiss();			
			// Clears loading here so a retry can start. The error dialog is shown on the UI
			// thread.
			CListGalleryView.setLoading(gallery, false);
			
			gallery.handler.post(new ErrorDialogRunnable(this, e));
		}
	}
}
