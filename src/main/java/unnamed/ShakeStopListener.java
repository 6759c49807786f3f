/*
 * Action callback that calls stop on the shake view's detector; ShakeResetListener is the matching
 * callback that resets it.
 */
package unnamed;

import cn.zhui.client2821106.view.CShakeView;

/**
 * 
 *         摇一摇停止事件监听器
 */
public final class ShakeStopListener implements ActionCallback {

	private CShakeView shakeView;

	public ShakeStopListener(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void handle() {
		CShakeView.getShakeDetector(this.shakeView).stop();
	}
}
