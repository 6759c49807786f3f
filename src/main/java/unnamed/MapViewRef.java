package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListGMapView;

/**
 * The locate button of the Google map: posts the toggle of the user's location to the screen.
 */
public final class MapViewRef implements View.OnClickListener {
	final CListGMapView mapView;

	public MapViewRef(CListGMapView view) {
		mapView = view;
	}

	@Override
	public final void onClick(View v) {
		// The toggle is posted to the controller's handler and runs later, not inside the click.
		mapView.controller.handler.post(new LocationToggleTask(this));
	}
}
