/*
 * Opens the first action of the current shake item when the link result is tapped, with the view's
 * activity and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CShakeView;

/**
 * 
 *         摇一摇链接点击跳转
 */
final class ShakeLinkClickListener implements View.OnClickListener {
	private ShakeResultRenderer renderer;

	ShakeLinkClickListener(ShakeResultRenderer renderer) {
		this.renderer = renderer;
	}

	public final void onClick(View view) {
		ActionNavigator.open(CShakeView.getActivity(this.renderer.shakeView), (ListItem) CShakeView
				.getShakeItem(this.renderer.shakeView).actions.get(0), null);
	}
}
