package unnamed;

import android.content.Context;

/**
 * An image load waiting in the loader's queue, with the arguments it will run with.
 */
final class DownloadTaskEntry {
	/**
	 * Holds the same arguments loadImage gave executeOnExecutor.
	 */
	ImageLoadTask task;
	Context context;
	String imageUrl;
	String extra;
	int sizeX;
	int sizeY;
	int loadMode;
}
