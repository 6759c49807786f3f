package unnamed;

import android.view.View;

/**
 * A tap on a photo of a grid opens its default action, else its first.
 */
final class PhotoGridClickListener implements View.OnClickListener {
	private PhotoGridAdapter adapter;
	private PhotoItem item;

	PhotoGridClickListener(PhotoGridAdapter adapter, PhotoItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// Nothing opens when the photo has no actions.
		if (item.actions.isEmpty()) {
			return;
		}
		// Uses the first default action found, else the first action.
		ListItem action = (ListItem) item.actions.get(0);
		for (Object other : item.actions) {
			if (((ListItem) other).isDefault) {
				action = (ListItem) other;
				break;
			}
		}
		ActionNavigator.open(adapter.activity, action, null);
	}
}
