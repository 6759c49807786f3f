/*
 * Fetches a server image on a background thread and, once a bitmap arrives, sets it as the view's
 * background on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads an image from the server and sets it as a view's background.
 */
public class BackgroundImageTask extends AsyncTask {
	private final Context context;
	private final View view;
	private final String url;

	public BackgroundImageTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// The path becomes a full image URL before the fetch, and any exception is printed and
			// turned into a null result.
			return HttpClient.getBitmap(context, ApiClient.buildImageUrl(context, url, 0, 0));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		// A null result from a failed fetch leaves the old background in place.
		if (bitmap != null) {
			view.setBackground(new BitmapDrawable(context.getResources(), (Bitmap) bitmap));
		}
	}
}
