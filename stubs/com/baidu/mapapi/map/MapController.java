/*
 * Stand-in for the Baidu map SDK's MapController (com.baidu.mapapi.map), which no registry serves:
 * moves the centre and the zoom of its map view.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
		mapView.refresh();
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
		mapView.refresh();
	}

	public void enableClick(boolean clickable) {
		this.clickable = clickable;
	}

	/** Moves to the point at once and then sends the message, as the end of the animation. */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null) {
			done.sendToTarget();
		}
	}
}
