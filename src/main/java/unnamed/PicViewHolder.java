package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a picture tile of the evaluation.
 */
final class PicViewHolder {
	/**
	 * The tile's views, which are filled in by the grid's adapter.
	 */
	ImageView thumb;
	TextView progressText;
	View progressView;
	ImageView deleteButton;

	PicViewHolder(PicGridAdapter adapter) {
	}
}
