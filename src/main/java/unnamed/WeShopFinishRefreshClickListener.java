/*
 * Reloads from the finish view by running ActionLoadTask in mode 1 on a new action item of type
 * 232, whose parameter is FilterType=0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopFinishView;

public final class WeShopFinishRefreshClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public WeShopFinishRefreshClickListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ListItem item = new ListItem();
		item.actionType = 232;
		item.actionParam = "FilterType=" + 0;
		ActionLoadTask task = new ActionLoadTask(WeShopFinishView.getActivity(view), item, 1, null, null, null);
		task.execute(new Void[0]);
	}
}
