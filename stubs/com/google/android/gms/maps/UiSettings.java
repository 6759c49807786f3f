/*
 * Stand-in for Google's map SDK UiSettings (com.google.android.gms.maps), which no registry here
 * serves: the map's controls that are shown.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	private final GoogleMap map;
	boolean compass;

	UiSettings(GoogleMap map) {
		this.map = map;
	}

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
		map.draw();
	}
}
