/*
 * Loads the banner icon in the background and shows it on the UI thread. loadIcon reuses a cached
 * PNG in app-private storage, named from a hash of the URL. Otherwise it downloads the image,
 * scales it to 60% of the screen width keeping the aspect ratio, and writes it to that cache.
 * onPostExecute sets the image, adds a click listener when the banner's linkType is 0, marks the
 * icon loaded, and always counts down the shared startup latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2821106.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class BannerIconLoadTask extends AsyncTask {
	final main activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	public BannerIconLoadTask(main activity, Context context, ImageView imageView,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String... strings) {
		Bitmap bitmapIcon = null;

		try {
			String url = strings[0];
			final String iconFileName = "ZHUI_ICONCACHE_"
					+ DisplayUtils.hash(url) + ".png";
			if (activity.getFileStreamPath(iconFileName).exists()) {
				bitmapIcon = BitmapFactory.decodeFile(activity
						.getFileStreamPath(iconFileName).getAbsolutePath());
			} else {
				Bitmap original = HttpClient.getBitmap(context, url);
				int bhigh = original.getHeight();
				int bwidth = original.getWidth();

				// scale to 60% of the screen width
				int widthScreen = activity.getWindowManager()
						.getDefaultDisplay().getWidth()
						* 60 / 100;
				// For example, a 400x200 image on a 720-pixel-wide screen gets width 720*60/100 =
				// 432 and height 200*432/400 = 216.
				int hight = bhigh * widthScreen / bwidth;

				bitmapIcon = Bitmap.createScaledBitmap(original, widthScreen,
						hight, true);
				original.recycle();
				FileOutputStream fos = activity.openFileOutput(iconFileName, 0);
				bitmapIcon.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		} catch (Exception e) {
			// Any exception is logged and null is returned, so onPostExecute leaves the image view
			// unchanged.
			e.printStackTrace();
		}
		return bitmapIcon;
	}

	@Override
	protected void onPostExecute(Object result) {
		Bitmap bitmapIcon = (Bitmap) result;
		if (bitmapIcon != null) {
			imageView.setImageBitmap(bitmapIcon);
			if (main.getContent(activity).banner.linkType==0) {
				imageView.setOnClickListener(new BannerIconClickListener(this));
			}
			main.setIconLoaded(activity, true);
		}
		// The latch is counted down whether or not a bitmap was produced, so a failed icon still
		// releases the waiting startup thread.
		main.getLatch().countDown();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Only the first URL in params is used.
		return loadIcon((String[]) params);
	}
}
