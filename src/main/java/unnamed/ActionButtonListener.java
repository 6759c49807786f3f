/*
 * Handles the single action button on a list row. It opens the row's first action, then rebuilds
 * the list without that row when the action id is 402, or when the row has type 4 and its first
 * action has display mode 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListView;

/**
 * 列表项上行为按钮
 * 
 *
 */
final class ActionButtonListener implements android.view.View.OnClickListener {

	private ActionListAdapter listAdapter;
	
	private ImageItem imageItem;

	ActionButtonListener(ActionListAdapter listAdapter, ImageItem imageItem) {
		this.listAdapter = listAdapter;
		this.imageItem = imageItem;
	}

	@Override
	public final void onClick(View view) {
		ActionNavigator.open(listAdapter.activity, (ListItem) imageItem.actions.get(0), null);
		
		if (((ListItem) imageItem.actions.get(0)).actionId == 402
				|| (imageItem.type == 4 && ((ListItem) imageItem.actions.get(0)).displayMode == 1))
        {
            CListView.getItems(listAdapter.listView).remove(imageItem);
            // A new adapter over the same CListView, callback and shrunken item list replaces the
            // old one, so the list redraws without the removed row.
            CListView.getListView(listAdapter.listView).setAdapter(new ActionListAdapter(listAdapter.listView, listAdapter.activity, CListView.getAdapterCallback(listAdapter.listView),CListView.getItems(listAdapter.listView)));
        }
	}
}
