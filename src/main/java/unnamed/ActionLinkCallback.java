/*
 * Opens the link carried by an action's data in the activity that hosts the action view when the
 * callback fires; when no link is set, nothing happens.
 */
package unnamed;

import cn.zhui.client2821106.view.ActionView;

public final class ActionLinkCallback implements ActionCallback {
	private ActionView view;
	private ActionData data;

	public ActionLinkCallback(ActionView view, ActionData data) {
		this.view = view;
		this.data = data;
	}

	@Override
	public final void handle() {
		if (data.link != null) {
			ActionView.getActivity(view)
					.openLink(this.data.link, null);
		}
	}
}
