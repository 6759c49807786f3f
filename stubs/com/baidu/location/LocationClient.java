/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry
 * serves. Once started, a request reports to the listeners the device's last known place (from the
 * system's location service, GPS first), or null when it has none, on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for the place; 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (known == null) {
			known = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		BDLocation location = known == null ? null : new BDLocation(known);
		new Handler(Looper.getMainLooper()).post(() -> {
			for (BDLocationListener listener : listeners) {
				listener.onReceiveLocation(location);
			}
		});
		return 0;
	}
}
