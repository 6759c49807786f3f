package unnamed;

import android.view.View;

/**
 * A tap beside the category list closes the panel.
 */
final class FooterClickListener implements View.OnClickListener {
	private CategoryPanel panel;

	FooterClickListener(CategoryPanel panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {
		// A tap on any view this listens to hides the panel.
		panel.hide();
	}
}
