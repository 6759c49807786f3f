/*
 * Stand-in for Google's map SDK CameraUpdateFactory (com.google.android.gms.maps), which no
 * registry here serves.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(target, zoom);
	}
}
