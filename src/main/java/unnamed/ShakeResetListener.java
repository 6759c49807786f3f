/*
 * Action callback that calls reset on the shake view's detector; ShakeStopListener is the matching
 * callback that calls stop instead.
 */
package unnamed;

import cn.zhui.client2821106.view.CShakeView;

/**
 * 
 *         摇一摇复位事件监听器
 */
public final class ShakeResetListener implements ActionCallback {
	private CShakeView shakeView;

	public ShakeResetListener(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void handle() {
		CShakeView.getShakeDetector(this.shakeView).reset();
	}
}
