/*
 * Passes a saved Bundle to the shared CListMapView instance from getInstance; the constructor
 * argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2821106.view.CListMapView;

public class CListMapStateRestorer {

    public CListMapStateRestorer(CListMapView _delegate) {
    }

    public void restoreState(Bundle state) {
        CListMapView.getInstance().onRestoreInstanceState(state);
    }

}
