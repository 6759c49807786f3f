package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListGMapView;

/**
 * Finish active listener
 */
public final class MapFinishClickListener implements View.OnClickListener {
	/**
	 * Parent view
	 */
	private CListGMapView view;
	
	/**
	 * C'tor
	 * @param v Parent view
	 */
	public MapFinishClickListener(CListGMapView v) {
		// Must not be null, since every click calls finish on it.
		view = v;
	}
	
	@Override
	public final void onClick(View v) {
		// Any click closes the parent view's screen.
		view.finish();
	}
}
