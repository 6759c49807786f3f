/*
 * Flips the map view's locating flag and applies the new state: when on, it starts the location
 * client if needed, requests a fix, enables the compass and shows the active button; when off, it
 * stops the client and reverts both.
 */
package unnamed;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListMapView;

final class LocateToggleRunnable implements Runnable {

	private LocateToggleClickListener owner;

	LocateToggleRunnable(LocateToggleClickListener o) {
		this.owner = o;
	}

	public final void run() {
		CListMapView.setLocating(this.owner.view,
				!CListMapView.isLocating(this.owner.view));

		if (CListMapView.isLocating(this.owner.view)) {
			// The isStarted checks keep start and stop from being called on a client already in
			// that state.
			if (!CListMapView.getLocationClient(this.owner.view).isStarted()) {
				CListMapView.getLocationClient(this.owner.view)
						.start();
			}
			
			CListMapView.prepareLocation(this.owner.view);
			CListMapView.getLocationClient(this.owner.view)
					.requestLocation();
						
			CListMapView.getLocationOverlay(this.owner.view).enableCompass();

			CListMapView.getLocateButton(this.owner.view).setBackgroundResource(
					R.drawable.btn_located);

		} else {
			if (CListMapView.getLocationClient(this.owner.view).isStarted()) {
				CListMapView.getLocationClient(this.owner.view)
						.stop();
			}
			CListMapView.getLocationOverlay(this.owner.view).disableCompass();

			CListMapView.getLocateButton(this.owner.view).setBackgroundResource(
					R.drawable.btn_locate);
		}
	}
}
