/*
 * Reads the "url" extra from the activity's launch intent and passes it, possibly null, to the
 * start-URL loader.
 */
package unnamed;

import cn.zhui.client2821106.PhoneGap;

final class IntentUrlLoader implements Runnable
{

	private SplashState state;

	IntentUrlLoader(SplashState splashState)
	{
		super();
		state = splashState;
	}

	public final void run()
	{
		String s = state.gap.getIntent().getStringExtra("url");
		PhoneGap.loadStartUrl(state.gap, s);
	}
}
