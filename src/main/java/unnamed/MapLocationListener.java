/*
 * Receives location fixes from the location client, copies them into the view's shared location
 * data, redraws the location overlay and pans the map to the new position.
 */
package unnamed;

import cn.zhui.client2821106.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Map location listener
 */
public final class MapLocationListener implements BDLocationListener {
	/**
	 * Owner view
	 */
	private CListMapView view;
	
	/**
	 * C'tor
	 * @param v Owner view
	 */
	public MapLocationListener(CListMapView v) {
		this.view = v;
	}
	
	@Override
	public final void onReceiveLocation(BDLocation location) {
		// Null fixes are ignored, leaving the last location data and map position unchanged.
		if (location != null) {
			CListMapView.getLocationData(view).latitude = location.getLatitude();
			CListMapView.getLocationData(view).longitude = location.getLongitude();

			CListMapView.getLocationData(view).accuracy = location.getRadius();
			CListMapView.getLocationData(view).direction = location.getDerect();
			
			CListMapView.getLocationOverlay(view).setData(CListMapView.getLocationData(view));
			CListMapView.getMapView().refresh();
			
			// Degrees are scaled to integer microdegrees for GeoPoint, e.g. latitude 30.5 becomes
			// 30500000; a handler message is passed along with the animation.
			CListMapView.getController(view).animateTo(new GeoPoint((int) (CListMapView.getLocationData(view).latitude * 1e6),
					(int) (CListMapView.getLocationData(view).longitude * 1e6)),
					CListMapView.getHandler(view).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location) {

	}
}
