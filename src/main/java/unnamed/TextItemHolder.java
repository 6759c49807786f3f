package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a text row: its title and its icon.
 */
final class TextItemHolder {
	TextView text;
	ImageView icon;

	/**
	 * The adapter is not stored. Both views stay null until the row sets them.
	 */
	TextItemHolder(BaseAdapter adapter) {
	}
}
