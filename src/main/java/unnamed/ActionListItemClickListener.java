/*
 * Reloads the owning list from page 1 using the tapped row's action parameter. It sets the page,
 * copies the parameter into the list's request, flags a refresh and prepares the reload. It then
 * runs the list's load runnable on a new background thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListView;

/**
 * 点击列表项
 * 
 *
 */
final class ActionListItemClickListener implements android.view.View.OnClickListener {

	private ActionListAdapter listAdapter;

	private ImageItem imageItem;

	ActionListItemClickListener(ActionListAdapter listAdapter, ImageItem imageItem) {
		this.listAdapter = listAdapter;
		this.imageItem = imageItem;
	}

	@Override
	public final void onClick(View view) {
		CListView.setPage(listAdapter.listView, 1);
		CListView.getRequest(listAdapter.listView).actionParam = imageItem.actionParam;
		CListView.setRefreshing(listAdapter.listView, true);

		CListView.prepareReload(listAdapter.listView);

		Thread thread = new Thread(CListView.getLoadRunnable(listAdapter.listView));
		thread.start();
	}
}
