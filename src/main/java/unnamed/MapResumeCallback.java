package unnamed;

import cn.zhui.client2821106.view.CListMapView;

/**
 * Map resume callback
 *
 */
public final class MapResumeCallback implements ActionCallback {
	
	/**
	 * C'tor
	 * @param v Base map view
	 */
	public MapResumeCallback(CListMapView v) {
		
	}

	@Override
	public final void handle() {
		// The map view is reached statically. The constructor argument is not kept.
		CListMapView.getMapView().onResume();
	}

}
