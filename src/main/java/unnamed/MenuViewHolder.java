package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a row of the image viewer's menu.
 */
final class MenuViewHolder {
	ImageView icon;
	TextView label;

	/**
	 * The adapter argument is not kept; the fields are set when a row is built.
	 */
	MenuViewHolder(ImageListAdapter adapter) {
	}
}
