/*
 * Hides the splash view with a one-second fade from full opacity to transparent.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2821106.main;

public final class SplashFadeOutRunnable implements Runnable {
	private main activity;

	public SplashFadeOutRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		alphaAnimation.setDuration(1000L);
		main.getSplashView(this.activity).startAnimation(
				alphaAnimation);
		// Visibility is set to GONE right away, not when the one-second animation ends.
		main.getSplashView(this.activity).setVisibility(View.GONE);
	}
}
