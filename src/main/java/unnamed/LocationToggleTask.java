/*
 * Toggles my-location mode on the map: it switches the map's location layer, compass and
 * locate-button image together and keeps the view's locating flag in step with them.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocationToggleTask implements Runnable {
	
	private MapViewRef mapHolder;
	
	LocationToggleTask(MapViewRef holder) {
		mapHolder = holder;
	}


	public final void run() {
		if (CListGMapView.isLocating(mapHolder.mapView)) {
			CListGMapView.getMap(mapHolder.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(mapHolder.mapView).setBackgroundResource(R.drawable.btn_locate);
			CListGMapView.getMap(mapHolder.mapView).getUiSettings().setCompassEnabled(false);
			// The flag is set after the map calls, so the next tap reads the state just applied
			// and reverses it.
			CListGMapView.setLocating(mapHolder.mapView, false);
		} else {
			CListGMapView.getMap(mapHolder.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(mapHolder.mapView).setBackgroundResource(R.drawable.btn_located);
			CListGMapView.getMap(mapHolder.mapView).getUiSettings().setCompassEnabled(true);
			CListGMapView.setLocating(mapHolder.mapView, true);
			
			// If location services are off, the user is sent to the system location settings; the
			// map stays in locating mode meanwhile, so a second tap turns it off.
			if (!CListGMapView.isLocationServiceEnabled(mapHolder.mapView)) {
				Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
				mapHolder.mapView.startActivity(intent);
				
			} else {
				// Moves the camera only when a location client exists, is connected and has a fix. It
				// centres on the last known position at zoom 14.
				if ((CListGMapView.getLocationClient(mapHolder.mapView) != null) && (CListGMapView.getLocationClient(mapHolder.mapView).isConnected())
						&& (CListGMapView.getLocationClient(mapHolder.mapView).getLastLocation() != null)) {
					CListGMapView.getMap(mapHolder.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(
								new LatLng(CListGMapView.getLocationClient(mapHolder.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(mapHolder.mapView).getLastLocation().getLongitude()), 14));			
				}
			}
		}
	}
}
