/*
 * Stand-in for Google's map SDK Marker (com.google.android.gms.maps.model), which no registry here
 * serves: a marker on the map.
 */
package com.google.android.gms.maps.model;

public final class Marker {
	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public String getTitle() {
		return options.title;
	}

	public LatLng getPosition() {
		return options.position;
	}
}
