package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;

/**
 * Loads images into views: from its memory cache when it holds the URL, else by an ImageLoadTask on
 * the pool of threads, so that images load side by side and never hold up the app's other tasks;
 * queued when the pool refuses more.
 */
public class DownloadCacheHolder {
	/**
	 * Maps URL to Bitmap. Every read is made under this map's own lock.
	 */
	final HashMap cache = new HashMap();
	/**
	 * Holds a DownloadTaskEntry for each load the pool refused.
	 */
	final ArrayList pending = new ArrayList();
	final Context context;
	/**
	 * Weak keys let a discarded view be collected. The map is static, so every loader shares it.
	 */
	private static final WeakHashMap<ImageView, ImageLoadTask> bound = new WeakHashMap<ImageView, ImageLoadTask>();

	public DownloadCacheHolder(Context context) {
		this.context = context;
	}

	/** The load that the view is bound to now. */
	static ImageLoadTask getBoundTask(ImageView view) {
		synchronized (bound) {
			return bound.get(view);
		}
	}

	/**
	 * Same as below without a default image, so the view keeps its old picture until the load
	 * finishes.
	 */
	public void loadImage(Context context, String url, ImageView view, int sizeX, int sizeY, String extra, int loadMode) {
		loadImage(context, url, view, null, sizeX, sizeY, extra, loadMode);
	}

	/** Shows the image of the URL in the view, the default image until it has come. */
	public void loadImage(Context context, String url, ImageView view, Bitmap defaultImage, int sizeX, int sizeY, String extra, int loadMode) {
		Bitmap cached;
		synchronized (cache) {
			cached = (Bitmap) cache.get(url);
		}
		if (cached != null) {
			synchronized (bound) {
				// A cache hit drops the view's binding, so the view no longer maps to an earlier
				// load.
				bound.remove(view);
			}
			view.setImageBitmap(cached);
			return;
		}
		if (defaultImage != null) {
			// Without a default image, the view keeps what it showed before.
			view.setImageBitmap(defaultImage);
		}
		ImageLoadTask task = new ImageLoadTask(this, view);
		synchronized (bound) {
			// Bound before the task starts. A newer load for the same view replaces the older one
			// in the map.
			bound.put(view, task);
		}
		try {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, url, extra, sizeX, sizeY, loadMode);
		} catch (RejectedExecutionException e) {
			DownloadTaskEntry entry = new DownloadTaskEntry();
			entry.task = task;
			entry.context = context;
			entry.imageUrl = url;
			entry.extra = extra;
			entry.sizeX = sizeX;
			entry.sizeY = sizeY;
			entry.loadMode = loadMode;
			pending.add(entry);
		}
	}
}
