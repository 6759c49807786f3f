/*
 * Prepares the map once a result is loaded: it centres on the first result item at zoom 14, adds a
 * marker overlay built from the result items, and attaches a hidden popup that the overlay reveals
 * on marker taps.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Task for setting up the map
 */
public final class MapSetupTask implements Runnable {
	/**
	 * Owner view
	 */
	private CListMapView view;
	
	/**
	 * C'tor
	 * @param v Owner view
	 */
	public MapSetupTask(CListMapView v) {
		this.view = v;
	}
	
	@Override
	public final void run() {
		// The first item's coordinates are parsed from text and scaled to microdegrees; an empty
		// or non-numeric value makes parseDouble throw, and an empty item list fails at get(0).
		GeoPoint point = new GeoPoint((int) (Double.parseDouble(((PhotoItem) CListMapView.getResult(view).items.get(0)).detail.mapItem.latitude) * 1e6), 
		   		(int) (Double.parseDouble(((PhotoItem) CListMapView.getResult(view).items.get(0)).detail.mapItem.longitude) * 1e6));
		CListMapView.getController(view).setZoom(14);
		CListMapView.getController(view).setCenter(point);
		CListMapView.getController(view).enableClick(true);
				
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable marker = view.getResources().getDrawable(R.drawable.img_mappin);  //需要标注的图标

		// Bounds are set to the image's own size; a drawable's bounds start empty, so without this
		// the marker would draw at zero size.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
				
		CListMapView.setOverlay(view,
							   new MarkerOverlay(view,
									   			 marker,
									   			 CListMapView.getResult(view).items,
									   			 CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(view));
				
		// The overlay item list is filled by the MarkerOverlay constructor, so the overlay must
		// exist before this call.
		CListMapView.getOverlay(view).addItem(CListMapView.getOverlayItems(view));
		CListMapView.getMapView().refresh();
			
		CListMapView.setPopupView(CListMapView.getActivity(view).getLayoutInflater().inflate(R.layout.map_info_window, null));
		// The popup starts hidden with no geo point; marker taps reposition and show it.
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}

}
