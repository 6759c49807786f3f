package unnamed;

import android.view.View;

/**
 * A field of a form and the view that takes its value.
 */
public class ViewBinding {
	public ItemHolder field;
	public View view;

	public ViewBinding(ItemHolder field, View view) {
		this.field = field;
		this.view = view;
	}
}
