/*
 * Opens a home row's group when tapped: it finds the content group whose first item is this row's
 * item and posts the opening of that group to the main handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.main;

/**
 * Opens the group whose first item a home row shows.
 */
final class ItemOpenClickListener implements View.OnClickListener {
	private final ResultAdapter adapter;
	private final ListItem item;

	ItemOpenClickListener(ResultAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		for (Object group : main.getContent(this.adapter.activity).groups) {
			// Matches by reference, not by contents; the first match wins and ends the search.
			if (((ItemGroup) group).items.get(0) == this.item) {
				main.getHandler().post(new OpenGroupRunnable(this.adapter.activity, (ItemGroup) group));
				return;
			}
		}
	}
}
