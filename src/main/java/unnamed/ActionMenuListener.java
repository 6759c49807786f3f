package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The ">>" button of a row with several actions: a menu with a button for each; a chosen one closes
 * the menu and runs its action.
 */
final class ActionMenuListener implements View.OnClickListener {
	private ActionListAdapter adapter;
	private ImageItem item;
	private AlertDialog menu;

	ActionMenuListener(ActionListAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// One listener serves both the ">>" button and the menu's buttons. Only the menu's buttons
		// carry a ListItem tag.
		if (view.getTag() instanceof ListItem) {
			// menu was set by the click that built these buttons, so it is open here.
			menu.dismiss();
			new CListItemSelectListener(adapter, (ListItem) view.getTag(), item).onClick(view);
			return;
		}
		LinearLayout buttons = new LinearLayout(adapter.activity);
		buttons.setOrientation(LinearLayout.VERTICAL);
		// item.actions holds ListItem objects. Each button's tag is its action, which is read back
		// above.
		for (Object action : item.actions) {
			Button button = new Button(adapter.activity);
			button.setText(((ListItem) action).text);
			button.setTag(action);
			button.setOnClickListener(this);
			buttons.addView(button);
		}
		// The title is HTML and is shown rendered.
		menu = new AlertDialog.Builder(adapter.activity).setTitle(android.text.Html.fromHtml(item.title)).setView(buttons).show();
	}
}
