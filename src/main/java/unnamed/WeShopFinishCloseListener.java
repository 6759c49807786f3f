/*
 * Dismiss callback for the finish view that sets the hosting activity's result code to 1, so the
 * screen that started that activity receives 1.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopFinishView;
import cn.zhui.client2821106.view.WeShopFinishView.DismissListener;

public final class WeShopFinishCloseListener implements DismissListener {
	private WeShopFinishView view;

	public WeShopFinishCloseListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onDismiss() {
		WeShopFinishView.getActivity(view).setResult(1);
	}
}
