/*
 * Handles a tap on an action-list option by opening the captured ListItem through ActionNavigator
 * with null as the third argument, and in two cases drops the option from the list afterwards.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListView;

/**
 * 
 *         列表项选择事件监听器
 */
final class CListItemSelectListener implements View.OnClickListener {
	private ListItem item;
	private ImageItem option;
	private ActionListAdapter adapter;

	CListItemSelectListener(ActionListAdapter adapter,
			ListItem item, ImageItem option) {
		this.adapter = adapter;
		this.item = item;
		this.option = option;
	}

	public final void onClick(View view) {
		
		ActionNavigator.open(this.adapter.activity, this.item, null);

		// Removal happens when actionId is 402, or when displayMode is 1 and the option's type is
		// 4; otherwise the list stays as it is.
		if ((this.item.actionId == 402) || ((this.item.displayMode == 1) && (this.option.type == 4))) {
			CListView.getItems(this.adapter.listView).remove(this.option);
			// A new ActionListAdapter over the same shared item list is installed so that the
			// removed row leaves the display.
			CListView.getListView(this.adapter.listView).setAdapter(new ActionListAdapter(
					this.adapter.listView, this.adapter.activity, CListView.getAdapterCallback(this.adapter.listView),
					CListView.getItems(this.adapter.listView)));
		}
	}
}
