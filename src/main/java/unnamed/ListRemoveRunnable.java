/*
 * Removes the loader's item from the shared data list. When nothing is left, it hides the list and
 * shows the empty view with the "no item" text. Otherwise it tells the list's adapter that its
 * data changed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListView;

/**
 * 列表移除某项
 * 
 *
 */
final class ListRemoveRunnable implements Runnable {
	
	private ActionContext actionContext;
	
	ListRemoveRunnable(ActionContext actionContext) {
		this.actionContext = actionContext;
	}
	
	@Override
	public final void run() {
		actionContext.task.loader.holder.dataList.remove(actionContext.task.loader.item);
		// Only the non-empty case notifies the adapter; the empty case swaps to the empty view and
		// leaves the adapter stale.
		if (actionContext.task.loader.holder.dataList.size() == 0) {
			CListView.getListView(actionContext.task.loader.holder.ownerView).setVisibility(View.GONE);
			CListView.getEmptyView(actionContext.task.loader.holder.ownerView).setVisibility(View.VISIBLE);
			((TextView) actionContext.task.loader.holder.ownerView.findViewById(R.id.textnone)).setText(actionContext.task.loader.holder.baseActivity
					.getResources().getString(R.string.noitem));
			return;
		} else {
			CListView.getListAdapter(actionContext.task.loader.holder.ownerView).notifyDataSetChanged();
			return;
		}
	}
}
