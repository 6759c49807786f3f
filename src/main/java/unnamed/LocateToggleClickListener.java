/*
 * Click handler for the locate button that queues the location toggle on the map view's handler
 * instead of running it inline.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListMapView;

public final class LocateToggleClickListener implements View.OnClickListener {
	final CListMapView view;
	
	public LocateToggleClickListener(CListMapView v) {
		this.view = v;
	}
	
	public final void onClick(View v) {
		CListMapView.getHandler(this.view).post(new LocateToggleRunnable(this));
	}
}
