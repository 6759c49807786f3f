package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one option row.
 */
final class OptionViewHolder {
	ImageView icon;
	TextView label;

	/**
	 * The adapter is not kept; the fields are set when a row is built.
	 */
	OptionViewHolder(OptionListAdapter adapter) {
	}
}
