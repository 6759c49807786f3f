package unnamed;

import android.widget.EditText;

/** The search box of a module page. */
public class SearchBoxHolder {
	public EditText editText;

	/**
	 * Kept as given; no listener is attached here.
	 */
	public SearchBoxHolder(EditText editText) {
		this.editText = editText;
	}
}
