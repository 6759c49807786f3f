/*
 * Copies the current values of an action view's input widgets into a Bundle, keyed by each bound
 * field's name. EditText bindings store their text, Spinner bindings store their selected
 * position, and any other widget type is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2821106.view.ActionView;

import java.util.Iterator;

public final class BundleFiller implements SaveStateListener {
	private ActionView view;

	public BundleFiller(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void saveState(Bundle bundle) {
		Iterator iterator = ActionView.getInputBindings(this.view).iterator();
		while (iterator.hasNext()) {
			ViewBinding binding = (ViewBinding) iterator.next();
			if ((binding.view instanceof EditText)) {
				bundle.putString(binding.field.name,
						((EditText) binding.view).getText()
								.toString());
			} else if ((binding.view instanceof Spinner)) {
				// This stores the index, not the item text; a spinner with no selection yields
				// AdapterView.INVALID_POSITION (-1).
				bundle.putInt(binding.field.name,
						((Spinner) binding.view)
								.getSelectedItemPosition());
			}
		}
	}
}
