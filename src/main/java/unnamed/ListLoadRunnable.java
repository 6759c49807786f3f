/*
 * Hands a loaded response body to the owning CListView for binding, using the owner view and
 * activity held by the task's loader holder.
 */
package unnamed;

import cn.zhui.client2821106.view.CListView;

/**
 * 刷新列表
 * 
 *
 */
final class ListLoadRunnable implements Runnable {
	
	private ActionContext actionContext;
	
	private ResultHolder resultHolder;
	
	ListLoadRunnable(ActionContext actionContext, ResultHolder resultHolder) {
		this.actionContext = actionContext;
		this.resultHolder = resultHolder;
	}
	
	@Override
	public final void run() {
		CListView.bindResult(actionContext.task.loader.holder.ownerView, actionContext.task.loader.holder.baseActivity,
				resultHolder.response.body);
	}
}
