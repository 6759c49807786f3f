package unnamed;

import android.view.View;

/**
 * Opens the order's first action (such as pay or logistics).
 */
final class FirstActionClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final OrderItem item;

	FirstActionClickListener(OrderListAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// The order must have at least one action when this listener is attached.
		ActionNavigator.open(adapter.activity, (ListItem) item.actions.get(0), null);
	}
}
