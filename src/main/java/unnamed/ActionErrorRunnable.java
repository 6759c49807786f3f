/*
 * Shows the server's failure message for a comment's action, reaching the detail view through the
 * parent runnable's owner and its adapter.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopDetailPageView;

/**
 * Shows the server's message when a comment's action failed.
 */
final class ActionErrorRunnable implements Runnable {
	private ActionRunnable parent;
	private StatusResult result;

	ActionErrorRunnable(ActionRunnable parent, StatusResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		// The same detail view both shows the message and supplies the activity to show it in.
		WeShopDetailPageView.showMessage(parent.owner.adapter.detailView, WeShopDetailPageView.getActivity(parent.owner.adapter.detailView), result.message);
	}
}
