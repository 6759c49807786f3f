/*
 * Result callback for the finish view: a result of 4 sets the hosting activity's result code to 1,
 * and every other value is ignored.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopFinishView;

public final class WeShopFinishResultListener implements ResultListener {
	private WeShopFinishView view;

	public WeShopFinishResultListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onResult(int result) {
		if (result == 4)
			WeShopFinishView.getActivity(view).setResult(1);
	}
}
