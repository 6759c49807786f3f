/*
 * Opens messaging with one user from the finish view: it builds an action item of type 240 whose
 * parameter carries the user's id as toUID, then runs MessageLoadTask on it in mode 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopFinishView;

public final class WeShopFinishMessageClickListener implements View.OnClickListener {
	private long userId;
	private WeShopFinishView view;

	public WeShopFinishMessageClickListener(WeShopFinishView view, long userId) {
		this.view = view;
		this.userId = userId;
	}

	@Override
	public final void onClick(View v) {
		ListItem item = new ListItem();
		item.actionType = 240;
		// Example: user id 42 gives the parameter &toUID=42.
		item.actionParam = "&" + "toUID" + "=" + userId;
		MessageLoadTask task = new MessageLoadTask(WeShopFinishView.getActivity(view), item, 0, null, null, null);
		task.execute(new Void[0]);
	}
}
