package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListView;

/**
 * 
 *         列表项选择事件监听器
 */
final class CListItemSelectListener implements View.OnClickListener {
	private ListItem item;
	private PhotoItem option;
	private CListSelectAdapter adapter;

	CListItemSelectListener(CListSelectAdapter adapter,
			ListItem item, PhotoItem option) {
		this.adapter = adapter;
		this.item = item;
		this.option = option;
	}

	/**
	 * Navigation happens first; the option is removed afterwards only for action code 402 or open
	 * mode 1 with open type 4.
	 */
	public final void onClick(View view) {
		
		ActionNavigator.open(this.adapter.activity, this.item, null);

		if ((this.item.actionCode == 402) || ((this.item.openMode == 1) && (this.item.openType == 4))) {
			CListView.getItemList(this.adapter.listView).remove(this.option);
			// A new adapter is built over the shortened list so the removed option disappears from
			// the list view.
			CListView.getListView(this.adapter.listView).setAdapter(new CListSelectAdapter(
					this.adapter.listView, this.adapter.activity, CListView.getAdapterOption(this.adapter.listView),
					CListView.getItemList(this.adapter.listView)));
		}
	}
}
