package unnamed;

import android.os.Bundle;

import cn.zhui.client2821106.view.CListMapView;

/**
 * Save map state to the bundle
 */
public final class MapSaveStateCallback implements SaveStateListener {
	/**
	 * C'tor
	 * @param v Parent map view
	 */
	public MapSaveStateCallback(CListMapView v) {
	
	}

	@Override
	public final void saveState(Bundle outState) {
		// Delegates state saving to the shared map view.
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
