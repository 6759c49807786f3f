/*
 * Loads the splash image in the background, from a cached file or over the network. Then, on the
 * UI thread, it shows the image, makes it tappable when the splash mode is 0 and marks it as
 * shown. It always releases the image latch, so waiters do not block when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2821106.PhoneGap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class PhoneGapIconLoadTask extends AsyncTask
{

	private Context context;
	private ImageView imageView;
	/**
	 * Action items shared with the click listener, which opens the first one.
	 */
	ArrayList items;
	final PhoneGap gap;

	protected final Object doInBackground(Object params[])
	{
		return loadIcon((String[] )params);
	}

	protected final void onPostExecute(Object obj)
	{
		Bitmap bitmap = (Bitmap)obj;
		if(bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			if(gap.splashConfig.mode == 0)
				imageView.setOnClickListener(new PhoneGapIconClickListener(this));
			PhoneGap.setImageShown(gap, true);
		}
		// Counted down even when bitmap is null, so each task opens the latch exactly once.
		PhoneGap.getImageLatch().countDown();
	}

	public PhoneGapIconLoadTask(PhoneGap phoneGap, Context ctx, ImageView view,
			ArrayList arraylist)
	{
		super();
		gap = phoneGap;
		context = ctx;
		imageView = view;
		items = arraylist;
	}

	// Loads the image from the local cache file, or downloads, scales and caches it.
	private Bitmap loadIcon(String urls[])
	{
		Bitmap bitmap = null;
		try {
			String url = urls[0];
			// The cache name depends only on the URL's hash, so a changed image at the same URL
			// keeps showing the cached copy.
			String fileName = (new StringBuilder("ZHUI_ICONCACHE_")).append(DisplayUtils.hash(url)).append(".png").toString();
			File file = gap.getFileStreamPath(fileName);
			if(file.exists())
			{
				bitmap = BitmapFactory.decodeFile(gap.getFileStreamPath(fileName).getAbsolutePath());
			} else {
				Bitmap original = HttpClient.getBitmap(context, url);
				int height = original.getHeight();
				int width = original.getWidth();
				int scaledWidth = gap.getWindowManager().getDefaultDisplay().getWidth();
				// Example: on a 1080-pixel-wide display, scaledWidth is 648, and a 500x250 source
				// gets a height of 250*648/500 = 324, which keeps its aspect ratio.
				scaledWidth = scaledWidth * 60 / 100;
				int scaledHeight = height * scaledWidth / width;
				bitmap = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
				original.recycle();
				FileOutputStream out = gap.openFileOutput(fileName, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		} catch(Exception exception) {
			// A failure before a bitmap is made leaves it null, which onPostExecute treats as
			// having no image.
			exception.printStackTrace();
		}
		return bitmap;
	}

}
