/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which no registry serves. It
 * draws no tiles: it holds its centre, zoom and overlays, writes the centre and the user's place on
 * a line of text, shows each marker of its itemized overlays as a pin numbered in order that a tap
 * hands to its overlay, and places child views with a point at that point.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapView extends FrameLayout {
	private final MapController controller = new MapController(this);
	private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
	private final ArrayList<View> pins = new ArrayList<View>();
	private final TextView status;

	public MapView(Context context) {
		super(context);
		status = new TextView(context);
		addView(status);
		refresh();
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void setBuiltInZoomControls(boolean shown) {
	}

	/** Draws the overlays again: the pins of the markers and the line of the centre and location. */
	public void refresh() {
		for (View pin : pins) {
			removeView(pin);
		}
		pins.clear();
		String text = "centre " + controller.center + " zoom " + controller.zoom;
		for (Overlay overlay : overlays) {
			if (overlay instanceof MyLocationOverlay && ((MyLocationOverlay) overlay).data != null) {
				LocationData data = ((MyLocationOverlay) overlay).data;
				text += String.format(Locale.US, ", my location %.5f,%.5f (%.0f m)%s", data.latitude, data.longitude,
						data.accuracy, ((MyLocationOverlay) overlay).compass ? ", compass" : "");
			} else if (overlay instanceof ItemizedOverlay) {
				ItemizedOverlay markers = (ItemizedOverlay) overlay;
				for (OverlayItem item : markers.items) {
					TextView pin = new TextView(getContext());
					pin.setText(item.title.equals("") ? String.valueOf(pins.size() + 1) : item.title);
					pin.setBackground(markers.marker);
					pin.setOnClickListener(v -> markers.onTap(item.getPoint(), this));
					pins.add(pin);
					addView(pin, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, item.getPoint(), 0));
				}
			}
		}
		status.setText(text);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		double scale = 256 * Math.pow(2, controller.zoom) / 360e6;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).point != null) {
				GeoPoint point = ((LayoutParams) child.getLayoutParams()).point;
				int x = (right - left) / 2 + (int) ((point.getLongitudeE6() - controller.center.getLongitudeE6()) * scale);
				int y = (bottom - top) / 2 - (int) ((point.getLatitudeE6() - controller.center.getLatitudeE6()) * scale);
				int w = child.getMeasuredWidth();
				child.layout(x - w / 2, y - child.getMeasuredHeight(), x + w - w / 2, y);
			}
		}
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putIntArray("map_center", new int[] {controller.center.getLatitudeE6(), controller.center.getLongitudeE6(), controller.zoom});
	}

	public void onRestoreInstanceState(Bundle state) {
		int[] saved = state.getIntArray("map_center");
		if (saved != null) {
			controller.center = new GeoPoint(saved[0], saved[1]);
			controller.setZoom(saved[2]);
		}
	}

	/** The place of a child view: at a point of the map, or, without one, as a frame's child. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
