package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2821106.R;

/**
 * Asks the user to confirm the order's second action (such as confirm receipt or evaluate) before
 * it runs.
 */
final class SecondActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderItem item;

	SecondActionClickListener(OrderListAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// The message is the title of actions[1], so the order needs at least two actions. OK runs
		// that action; the other button only dismisses.
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.alert_notice).setMessage(((ListItem) item.actions.get(1)).title)
				.setPositiveButton(R.string.alert_ok, new ActionLinkDialogListener(this))
				.setNegativeButton(R.string.alert_wrong, new DismissDialogListener(adapter.view)).show();
	}
}
