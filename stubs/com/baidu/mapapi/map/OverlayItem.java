/*
 * Stand-in for the Baidu map SDK's OverlayItem (com.baidu.mapapi.map), which no registry serves: a
 * marker's point, title and snippet.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
	private final GeoPoint point;
	final String title;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
