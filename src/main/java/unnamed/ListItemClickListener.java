/*
 * Click handler for a text list row that records its action as the grid's selected action and then
 * opens that selection.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListGridView;

/**
 * List item click listener
 */
final class ListItemClickListener implements View.OnClickListener {
	private TextListAdapter owner;
	private ListItem action;

	ListItemClickListener(TextListAdapter t, ListItem a) {
		owner = t;
		action = a;
	}

	@Override
	public final void onClick(View view) {
		CListGridView.selectAction(owner.grid,
							   action);
		CListGridView.openSelectedAction(owner.grid);
	}
}
