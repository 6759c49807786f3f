package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one home row.
 */
final class ResultViewHolder {
	ImageView icon;
	TextView title;
	TextView badge;

	/**
	 * The adapter is not stored. The fields stay null until the row sets them.
	 */
	ResultViewHolder(ResultAdapter adapter) {
	}
}
