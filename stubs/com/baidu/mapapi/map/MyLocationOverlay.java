/*
 * Stand-in for the Baidu map SDK's MyLocationOverlay (com.baidu.mapapi.map), which no registry
 * serves: the user's place on the map, with or without the compass; the compass is drawn at once.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private final MapView mapView;
	LocationData data;
	boolean compass;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
		mapView.refresh();
	}

	public void disableCompass() {
		compass = false;
		mapView.refresh();
	}
}
