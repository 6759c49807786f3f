/*
 * Loads the next page when the "more" row is tapped. It clears the refreshing flag, which
 * ActionListItemClickListener sets for a page-1 reload. It hides the row's text and loading views,
 * advances the list's paging and runs its load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListView;

/**
 * 加载更多
 * 
 *
 */
final class MoreClickListener implements android.view.View.OnClickListener {
	
	private ActionListAdapter listAdapter;
	
	MoreClickListener(ActionListAdapter listAdapter) {
		this.listAdapter = listAdapter;
	}
	
	@Override
	public final void onClick(View view) {
		CListView.setRefreshing(listAdapter.listView, false);
		view.findViewById(R.id.textlistitem).setVisibility(View.GONE);
		view.findViewById(R.id.imglistitemloading).setVisibility(View.GONE);
		CListView.prepareNextPage(listAdapter.listView);		
		
		(new Thread(CListView.getLoadRunnable(listAdapter.listView))).start();
	}
}
