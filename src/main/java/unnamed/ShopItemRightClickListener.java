/*
 * On a click, opens the action of the product in the right column through the adapter's activity,
 * with no extra argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the product of the row's right column.
 */
final class ShopItemRightClickListener implements View.OnClickListener {
	private ShopItemAdapter adapter;
	private GoodsItem item;

	ShopItemRightClickListener(ShopItemAdapter adapter, GoodsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionNavigator.open(adapter.activity, item.action, null);
	}
}
