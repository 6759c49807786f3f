/*
 * Fades the splash layout from full opacity to transparent over one second, hides it, and releases
 * the splash latch so any code waiting for the splash to end can go on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2821106.PhoneGap;

public final class FadeOutRunnable implements Runnable
{

	private PhoneGap gap;

	public FadeOutRunnable(PhoneGap phoneGap)
	{
		super();
		gap = phoneGap;
	}

	public final void run()
	{
		AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
		alphaanimation.setDuration(1000L);
		PhoneGap.getSplashLayout(gap).startAnimation(alphaanimation);
		PhoneGap.getSplashLayout(gap).setVisibility(View.GONE);
		PhoneGap.getSplashLatch().countDown();
	}
}
