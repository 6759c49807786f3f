/*
 * Uploads one picture of the evaluation view, chosen by its index in the adapter, as a multipart
 * JPEG post in the background. The constructor resets that entry's status and progress to 0 and
 * redraws. The request is given the view's handler, the adapter as its progress target, and the
 * entry. On an exception, WeShopPicUploadFailRunnable is posted and the null result makes
 * onPostExecute return early. On success, the parsed result is added to the view's upload list and
 * the entry's progress is set to 100.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopEvaluationView;

public final class WeShopPicUploadTask extends AsyncTask {
	private PicUploadResult result;
	final WeShopEvaluationView view;
	int index;

	public WeShopPicUploadTask(WeShopEvaluationView view, int index) {
		super();
		this.view = view;
		this.index = index;
		(WeShopEvaluationView.getAdapter(this.view)).getEntry(this.index).status = 0;
		(WeShopEvaluationView.getAdapter(this.view)).getEntry(this.index).progress = 0;
		(WeShopEvaluationView.getAdapter(this.view)).notifyDataSetChanged();
	}

	private PicUploadResult uploadPicture() {
		try {
			// Only entries with picType 1 are decoded from disk and re-encoded to bytes; any other
			// type passes null bytes along with the path string.
			byte picdata[] = (WeShopEvaluationView.getAdapter(view)).getEntry(index).picType != 1 ?
				null
			:
				DisplayUtils.toBytes(BitmapFactory.decodeFile(WeShopEvaluationView.getPicPath(view, (WeShopEvaluationView.getAdapter(view)).getEntry(index).picPath)), false);
			// Concatenating with an empty string turns the path into its text form.
			UploadFile file = new UploadFile("Camera.jpg", picdata, "" + (WeShopEvaluationView.getAdapter(view)).getEntry(index).picPath, "image/jpeg");
			BaseActivity activity = WeShopEvaluationView.getActivity(view);
			UploadFile files[] = {
				file
			};
			Handler handler = WeShopEvaluationView.getHandler(view);
			ProgressUpdateable progressUpdateable = WeShopEvaluationView.getAdapter(view);
			EvaluationPic entry = (WeShopEvaluationView.getAdapter(view)).getEntry(index);
			String url = ApiParams.getBaseUrl(activity, "") + "/api/PicUpload" + "." +  ApiParams.ext;
			// The item id is always sent as 0 and picType as 2, regardless of the entry's own
			// picType.
			String postExtras = "itemId=" + String.valueOf(0L) + "&picType=" + "2" + ApiParams.getCommonParams(activity);
			// The handler, adapter and entry go to the request so it can report progress against
			// this entry while sending.
			result = new PicUploadResult(HttpClient.request(activity, url, postExtras, files, handler, progressUpdateable, entry));
		} catch (Exception e) {
			e.printStackTrace();
			(WeShopEvaluationView.getHandler(view)).post(new WeShopPicUploadFailRunnable(this));
		}
		// After an exception the field is still null, which is what onPostExecute tests.
		return result;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return uploadPicture();
	}

	@Override
	protected final void onPostExecute(Object object) {
		PicUploadResult result = (PicUploadResult) object;
		// A failed upload has no result; its fail runnable has marked the entry.
		if (result == null) {
			return;
		}
		// Only successful uploads reach the view's result list; the entry's status stays at the 0
		// set by the constructor.
		WeShopEvaluationView.getUploadResults(view).add(result);
		(WeShopEvaluationView.getAdapter(view)).getEntry(index).progress = 100;
		(WeShopEvaluationView.getAdapter(view)).notifyDataSetChanged();
	}
}
