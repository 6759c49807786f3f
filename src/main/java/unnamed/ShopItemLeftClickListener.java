/*
 * On a click, opens the action of the product in the left column through the adapter's activity,
 * with no extra argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the product of the row's left column.
 */
final class ShopItemLeftClickListener implements View.OnClickListener {
	private ShopItemAdapter adapter;
	private GoodsItem item;

	ShopItemLeftClickListener(ShopItemAdapter adapter, GoodsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionNavigator.open(adapter.activity, item.action, null);
	}
}
