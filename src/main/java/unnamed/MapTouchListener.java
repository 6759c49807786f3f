package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.view.CListGMapView;

/**
 * Map touch listener
 */
public final class MapTouchListener implements View.OnTouchListener {
	/**
	 * Map view wrapper
	 */
	private CListGMapView view;


	/**
	 * C'tor
	 * @param v Map view wrapper
	 */
	public MapTouchListener(CListGMapView v) {
		view = v;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		view.controller.onScreenTouch();
		// Returns false so the touch is not consumed and the map still gets it for panning and
		// zooming.
		return false;
	}
}
