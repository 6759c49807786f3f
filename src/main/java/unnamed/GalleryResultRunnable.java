package unnamed;

import cn.zhui.client2821106.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runnable class for gallery results
 */
final class GalleryResultRunnable implements Runnable {
	/**
	 * Gallery load task (parent)
	 */
	private GalleryLoadTask task;
	
	/**
	 * Result
	 */
	private StatusResult result;
	
	/**
	 * Detail text
	 */
	private String text;
	
	/**
	 * C'tor
	 * @param t Gallery load task (parent)
	 * @param r Result
	 * @param s Text
	 */
	GalleryResultRunnable(GalleryLoadTask t, StatusResult r, String s) {
		task = t;
		result = r;
		text = s;
	}
	
	@Override
	public final void run() {
		// Shows the failed page status on the UI thread.
		task.gallery.showStatus(CListGalleryView.getActivity(task.gallery),
									result);

		ArrayList<HashMap<String, String>> footers = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> fmap = new HashMap<String, String>();
		fmap.put("text", text);
		footers.add(fmap);
	}
}
