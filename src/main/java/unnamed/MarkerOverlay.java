/*
 * Map overlay that places a marker for each result item with coordinates and handles taps on them.
 * The constructor keeps markedItems in the same order as the view's overlay items, so a tap index
 * maps to its item. A first tap on a marker shows the popup with its name and records the
 * selection; a second tap on that marker opens the item's default action.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.zhui.client2821106.MapCardActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * Overlay for displaying markers
 */
public final class MarkerOverlay extends ItemizedOverlay {
	/**
	 * Parent view
	 */
	private CListMapView view;
	
	/**
	 * Points
	 */
	private GeoPoint[] points;
	
	/**
	 * Marker title
	 */
	private TextView title;


	/**
	 * Items
	 */
	private ArrayList items;
	
	/**
	 * The items that have a marker, in the order of the overlay's items
	 */
	private ArrayList markedItems = new ArrayList();
	
	
	/**
	 * C'tor
	 * @param view Owner view
	 * @param marker Marker
	 * @param items Marker items
	 * @param mapView Map view
	 */
	public MarkerOverlay(CListMapView view, Drawable marker, ArrayList items, MapView mapView) {
		super(marker, mapView);
		this.view = view;
		this.items = items;
		// The array is sized to all items, but entries for items without coordinates stay null.
		points = new GeoPoint[items.size()];
		
		for (int i = 0; i < points.length; i++) {
			
			// Items with an empty latitude or longitude get no marker; for items [A, B(no coords),
			// C], overlay items and markedItems hold A and C at indexes 0 and 1.
			if (!(((PhotoItem) items.get(i)).detail.mapItem.latitude.equals("")) &&
			   (!((PhotoItem) items.get(i)).detail.mapItem.longitude.equals(""))) {
				points[i] = new GeoPoint((int) (Double.parseDouble(((PhotoItem) items.get(i)).detail.mapItem.latitude) * 1e6), 
						  						   (int) (Double.parseDouble(((PhotoItem) items.get(i)).detail.mapItem.longitude) * 1e6));
				CListMapView.getOverlayItems(this.view).add(new OverlayItem(points[i], "", ""));		
				markedItems.add(items.get(i));
			}
		}
	}

	@Override
	protected final boolean onTap(int index) {
		if (CListMapView.getSelectedIndex(view) == index) {
			PhotoItem photoItem = (PhotoItem) markedItems.get(CListMapView.getSelectedIndex(view));
			ListItem action = null;
			
			if ((photoItem.actions != null) && (photoItem.actions.size() > 0)) {
				action = (ListItem) photoItem.actions.get(0);
				for (int i = 0; i < photoItem.actions.size(); i++) {
					if (((ListItem) photoItem.actions.get(i)).isDefault) {
						action = (ListItem) photoItem.actions.get(i);
						break;
					}
				}
				if (action != null) {
					// The selection is cleared before opening, so the next tap on this marker
					// shows the popup again.
					CListMapView.setSelectedIndex(view, -1);
					
					// Action type 16 opens the map card activity with the item's map data in a
					// bundle instead of going through the navigator.
					if (action.actionType == 16) {
						Intent intent = new Intent(CListMapView.getActivity(view), MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						                
						Bundle data = new Bundle();
						data.putSerializable("mapitem", photoItem.detail.mapItem);
						intent.putExtras(data);
						
						CListMapView.getActivity(view).startActivity(intent);
						return true;
					}
					
					ActionNavigator.open(CListMapView.getActivity(view), action, null);
				}
				return true;
			}
		} else {
			GeoPoint p = ((OverlayItem) CListMapView.getOverlayItems(view).get(index)).getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, p, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			title = (TextView) CListMapView.getPopupView().findViewById(R.id.item_name);
			title.setText(((PhotoItem) markedItems.get(index)).detail.mapItem.name);
		
			CListMapView.setSelectedIndex(view, index);
		}
		// Taps are reported as handled in every case, including a selected item with no actions.
		return true;
	}

	
	@Override
	public final boolean onTap(GeoPoint p, MapView mapView) {
		// A tap anywhere on the map hides the popup before the base class handles the tap.
		CListMapView.getPopupView().setVisibility(View.GONE);
		
		return super.onTap(p, mapView);
	}
}
