/*
 * Stand-in for Google's map SDK GoogleMap (com.google.android.gms.maps), which no registry here
 * serves. It draws no tiles: it holds its markers, camera and my-location layer and shows them in its
 * MapView; a tap on a marker's pin shows the marker's info window, and a tap on that window is handed
 * to the info window listener.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Locale;

public final class GoogleMap {
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final MapView view;
	private final UiSettings uiSettings = new UiSettings(this);
	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private InfoWindowAdapter adapter;
	private OnInfoWindowClickListener infoWindowClickListener;
	private LatLng target = new LatLng(0, 0);
	private float zoom = 2;
	private boolean myLocation;

	GoogleMap(MapView view) {
		this.view = view;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		TextView pin = new TextView(view.getContext());
		pin.setText(String.valueOf(markers.size()));
		pin.setOnClickListener(v -> showInfoWindow(marker));
		view.pins.addView(pin);
		return marker;
	}

	private void showInfoWindow(Marker marker) {
		// getInfoContents is never asked here. The real map uses it when getInfoWindow gives null,
		// while this stub shows the bare title.
		View window = adapter == null ? null : adapter.getInfoWindow(marker);
		if (window == null) {
			window = new TextView(view.getContext());
			((TextView) window).setText(marker.getTitle());
		}
		if (window.getParent() != null) {
			((ViewGroup) window.getParent()).removeView(window);
		}
		view.infoWindow.removeAllViews();
		view.infoWindow.addView(window);
		window.setOnClickListener(v -> {
			if (infoWindowClickListener != null) {
				infoWindowClickListener.onInfoWindowClick(marker);
			}
		});
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.adapter = adapter;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
		draw();
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void moveCamera(CameraUpdate update) {
		target = update.target;
		zoom = update.zoom;
		draw();
	}

	/** Moves the camera at once, as the end of the animation. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	/** Writes the camera and the my-location layer on the map's line of text. */
	void draw() {
		String text = "centre " + target + " zoom " + (int) zoom;
		if (myLocation) {
			LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
			Location known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			text += known == null ? ", my location unknown"
					: String.format(Locale.US, ", my location %.5f,%.5f", known.getLatitude(), known.getLongitude());
		}
		view.status.setText(text + (uiSettings.compass ? ", compass" : ""));
	}
}
