package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a tile of ItemImageTextAdapter. */
final class ImageTextHolder {
	ImageView image;
	TextView text;

	/**
	 * The caller sets the views; neither argument is kept.
	 */
	ImageTextHolder(ItemImageTextAdapter adapter, byte unused) {
	}
}
