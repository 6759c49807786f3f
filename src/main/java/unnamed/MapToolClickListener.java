package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListGMapView;

/**
 * Map tool click listener
 */
public final class MapToolClickListener implements View.OnClickListener {
	/**
	 * Map view wrapper
	 */
	private CListGMapView view;
	
	
	/**
	 * C'tor
	 * @param v Map view wrapper
	 */
	public MapToolClickListener(CListGMapView v) {
		view = v;
	}


	@Override
	public final void onClick(View v) {
		// Forwards the click to the view's controller. The clicked view itself is not used.
		view.controller.onScreenTouch();
	}
}
