package unnamed;

import android.view.View;

/**
 * A field of a form and the view that takes its value.
 */
public class ViewBinding {
	public FormField field;
	public View view;

	/**
	 * Pairs a form field with its input view; both fields stay writable.
	 */
	public ViewBinding(FormField field, View view) {
		this.field = field;
		this.view = view;
	}
}
