/*
 * Stand-in for Google's map SDK MapView (com.google.android.gms.maps), which no registry here
 * serves: the view of a GoogleMap, a line of text for its camera and location, its markers' pins in
 * a row and the info window shown.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MapView extends LinearLayout {
	final TextView status;
	final LinearLayout pins;
	final LinearLayout infoWindow;
	private final GoogleMap map = new GoogleMap(this);

	public MapView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		status = new TextView(context);
		pins = new LinearLayout(context);
		infoWindow = new LinearLayout(context);
		addView(status);
		addView(pins);
		addView(infoWindow);
		map.draw();
	}

	public GoogleMap getMap() {
		return map;
	}
}
