/*
 * Stand-in for Google's map SDK MarkerOptions (com.google.android.gms.maps.model), which no
 * registry here serves: the place and title of a marker to add.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;
	String title;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}
}
