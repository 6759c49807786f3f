/*
 * Stand-in for the Baidu map SDK's ItemizedOverlay (com.baidu.mapapi.map), which no registry
 * serves: the markers of a map, drawn with one image; a tap on the map at a marker's point is a tap
 * on that marker.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	final Drawable marker;
	final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List items) {
		this.items.addAll(items);
	}

	/** A tap on the marker of the index. */
	protected boolean onTap(int index) {
		return false;
	}

	/** A tap on the map: on the first marker at the point, if any. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getPoint().equals(point)) {
				return onTap(i);
			}
		}
		return false;
	}
}
