/*
 * Pauses the shared CListMapView instance when handle is called; the constructor argument is not
 * stored.
 */
package unnamed;

import cn.zhui.client2821106.view.CListMapView;

public class CListMapPauser implements ActionCallback {

    public CListMapPauser(CListMapView _delegate) {
    }

    @Override
    public void handle() {
        CListMapView.getInstance().onPause();
    }

}
