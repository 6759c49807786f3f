/*
 * Handles a tap on a CList row label by marking the captured ListItem as selected on the adapter's
 * list view, then calling getPageData with the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListView;

/**
 * 
 *         列表项点击事件监听器
 */
final class CListItemClickListener implements View.OnClickListener {
	private ListItem item;
	private CListAdapter adapter;

	CListItemClickListener(CListAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListView.setSelectedItem(this.adapter.listView, this.item);
		CListView.getPageData(this.adapter.listView, this.adapter.activity);
	}
}
