package unnamed;

import cn.zhui.client2821106.HtmlModeActivity;

/**
 * HtmlModeActivity's start, off the UI thread: loads the page's settings of the intent's source,
 * sets up the web view and the bars, and hides the splash when its image is in and its time is up.
 */
public final class HtmlModeLoader implements Runnable {
	final HtmlModeActivity activity;

	public HtmlModeLoader(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// This is a network call, which is why the whole run is kept off the UI thread.
			activity.config = ApiClient.loadHtmlMode(activity, activity.getIntent().getStringExtra("SourceID"));
			// View work is posted to the handler because this thread must not touch views.
			activity.handler.post(new WebViewSetup(this));
			activity.handler.post(new HtmlModeHolder(this));
			// Only modes with a splash image wait for it; other modes start the delay at once.
			if (activity.config.mode == 0 || activity.config.mode == 1) {
				HtmlModeActivity.getIconLatch().await();
			}
			// The delay counts from when the image is in, not from the start.
			activity.handler.postDelayed(HtmlModeActivity.getHideSplashTask(activity), activity.config.delay);
		} catch (Exception e) {
			// Any failure, the request or a bad colour, is shown on the UI thread.
			activity.handler.post(() -> ActionNavigator.showError(activity, e.getMessage(), null));
		}
	}
}
