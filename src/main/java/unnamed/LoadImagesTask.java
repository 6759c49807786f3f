/*
 * Fetches the image list of one source on a background thread, then on the UI thread shows it in
 * the viewer or shows an error.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2821106.ImageViewerActivity;
import cn.zhui.client2821106.R;

/**
 * Loads the images of a source from the server and shows them in the viewer.
 */
public final class LoadImagesTask extends AsyncTask {
	private final ImageViewerActivity activity;
	private final String sourceId;

	public LoadImagesTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.loadImageList(activity, sourceId);
		} catch (Exception e) {
			ApiClient.log("ZhuiDebug", "loadImageList " + e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		ImageList list = (ImageList) result;
		if (list == null) {
			ActionNavigator.showError(activity, activity.getString(R.string.message_network_error), null);
		} else if (!list.status.success) {
			ActionNavigator.showError(activity, list.status.message, list.status);
		} else {
			activity.showImages(list);
		}
	}
}
