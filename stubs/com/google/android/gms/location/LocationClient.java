/*
 * Stand-in for Google Play services' LocationClient (com.google.android.gms.location), which no
 * registry here serves: once connected, gives the device's last known place from the system's
 * location service (GPS first), or null when it has none.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
	private final Context context;
	private boolean connected;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Answers even when unconnected; Play services throws instead.
	 */
	public Location getLastLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		return known != null ? known : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}
}
