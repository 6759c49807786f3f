package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a category row of the category panel.
 */
final class GroupViewHolder {
	TextView title;
	ImageView arrow;

	/**
	 * The caller sets the views; the panel is not kept.
	 */
	GroupViewHolder(CategoryPanel panel) {
	}
}
