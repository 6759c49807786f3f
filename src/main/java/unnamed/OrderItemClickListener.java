/*
 * Click handler that opens the action of an order's first product through ActionNavigator.
 */
package unnamed;

import android.view.View;

/**
 * Opens the detail of the order's first product.
 */
final class OrderItemClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final OrderItem item;

	OrderItemClickListener(OrderListAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Needs at least one product in the order, since it reads index 0.
		ActionNavigator.open(adapter.activity, ((OrderProduct) item.products.get(0)).action, null);
	}
}
