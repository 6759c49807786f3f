/*
 * Opens the first banner item when the banner icon is tapped, then cancels the pending splash-hide
 * callback and hides the splash view at once. Taps do nothing when the item list is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.main;

final class BannerIconClickListener implements View.OnClickListener {
	private BannerIconLoadTask owner;

	BannerIconClickListener(BannerIconLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (owner.items.size() > 0) {
			ActionNavigator.open(owner.activity,
					(ListItem) owner.items.get(0), null);
			main.getHandler()
					.removeCallbacks(
							main.getSplashHideRunnable(owner.activity));
			main.getSplashView(owner.activity)
					.setVisibility(View.GONE);
		}
	}
}
