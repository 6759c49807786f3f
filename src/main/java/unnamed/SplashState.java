package unnamed;

import cn.zhui.client2821106.PhoneGap;

/**
 * PhoneGap's start, off the UI thread: loads the splash of the intent's source, shows it until a
 * touch, a tap or its time hides it, then sets up the web view with the app's plugin and loads the
 * start page.
 */
public final class SplashState implements Runnable {
	final PhoneGap gap;

	public SplashState(PhoneGap gap) {
		this.gap = gap;
	}

	@Override
	public void run() {
		try {
			gap.splashConfig = ApiClient.loadHtmlMode(gap, gap.getIntent().getStringExtra("SourceID"));
			gap.handler.post(new SplashInitRunnable(this));
			// Modes 0 and 1 show a splash: wait for its image, post the timed hide, then wait
			// until it is hidden.
			if (gap.splashConfig.mode == 0 || gap.splashConfig.mode == 1) {
				PhoneGap.getImageLatch().await();
				gap.handler.post(new DelayedHideRunnable(this));
				PhoneGap.getSplashLatch().await();
			}
		} catch (Exception e) {
			ApiClient.error("ZhuiDebug", "html mode splash", e);
		}
		// Reached after the splash and after any failure, so the page still loads when the splash
		// setup fails.
		gap.handler.post(new PluginRegistrar(this));
		gap.handler.post(new IntentUrlLoader(this));
	}
}
