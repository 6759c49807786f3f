package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row of TextImageAdapter. */
final class IconTextHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;

	/**
	 * The caller sets the views; the adapter is not kept.
	 */
	IconTextHolder(TextImageAdapter adapter) {
	}
}
