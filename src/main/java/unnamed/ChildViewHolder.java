package unnamed;

import android.widget.TextView;

/**
 * The views of a sub-category row of the category panel.
 */
final class ChildViewHolder {
	TextView title;

	/**
	 * The panel is not stored; only title is held.
	 */
	ChildViewHolder(CategoryPanel panel) {
	}
}
