package unnamed;

import android.view.View;

import cn.zhui.client2821106.HtmlModeActivity;
import cn.zhui.client2821106.R;

/**
 * Sets up HtmlModeActivity's bars (full screen shows the floating bar alone; the back button and the
 * bars button drag with the side and bottom bars) and starts loading the splash image.
 */
final class HtmlModeHolder implements Runnable {
	final HtmlModeLoader state;

	HtmlModeHolder(HtmlModeLoader loader) {
		this.state = loader;
	}

	@Override
	public void run() {
		HtmlModeActivity activity = state.activity;
		activity.findViewById(R.id.html_back).setOnTouchListener(new HtmlModeTouchListener(this));
		activity.findViewById(R.id.html_bars).setOnTouchListener(new HtmlModeControlsTouchListener(this));
		// Full screen trades the bottom bar for the floating bar; otherwise the layout's own
		// visibility stands.
		if (activity.config.fullScreen) {
			HtmlModeActivity.getFloatingBar(activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getBottomBar(activity).setVisibility(View.GONE);
		}
		// HtmlModeLoader awaits the icon latch for exactly these two modes, so keep both
		// conditions the same.
		if (activity.config.mode == 0 || activity.config.mode == 1) {
			new IconLoadTask(activity, activity, activity.splashImage, activity.config.actions)
					.execute(new String[] {activity.config.imageUrl});
		}
	}
}
