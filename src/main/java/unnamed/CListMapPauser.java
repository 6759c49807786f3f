package unnamed;

import cn.zhui.client2821106.view.CListMapView;

public class CListMapPauser {

    public CListMapPauser(CListMapView _delegate) {
    }

    public void pause() {
        CListMapView.getInstance().onPause();
    }

}
