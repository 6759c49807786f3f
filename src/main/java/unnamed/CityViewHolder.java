package unnamed;

import android.widget.TextView;

/**
 * The views of one row of the city picker.
 */
final class CityViewHolder {
	TextView nameView;

	/**
	 * Neither argument is stored; nameView is set after construction.
	 */
	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
