package unnamed;

import android.view.View;

/**
 * Opens the action of a row of a product page's item list.
 */
final class ImageItemClickListener implements View.OnClickListener {
	private final ItemListAdapter adapter;
	private final ImageInfo item;

	ImageItemClickListener(ItemListAdapter adapter, ImageInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// A row without an action ignores the tap.
		if (item.action != null) {
			ActionNavigator.open(adapter.activity, item.action, null);
		}
	}
}
