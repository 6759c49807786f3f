package unnamed;

import cn.zhui.client2821106.view.CListMapView;

/**
 * Map destroy callback
 *
 */
public final class MapDestroyCallback implements ActionCallback {
	/**
	 * Parent map view
	 */
	private CListMapView view;
	
	/**
	 * C'tor
	 * @param v Parent map view
	 */
	public MapDestroyCallback(CListMapView v) {
		this.view = v;
	}
	
	@Override
	public final void handle() {
		// The location client is null when it was never created. It is stopped before the map is
		// destroyed.
		if (CListMapView.getLocationClient(this.view) != null) {
			CListMapView.getLocationClient(this.view).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
