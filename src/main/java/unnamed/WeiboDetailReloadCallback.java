/*
 * Action callback that restarts the detail view's load through startLoad, passing the view's own
 * activity.
 */
package unnamed;

import cn.zhui.client2821106.view.WeiboDetailPageView;

public final class WeiboDetailReloadCallback implements ActionCallback {

    private WeiboDetailPageView view;

    public WeiboDetailReloadCallback(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void handle() {
        WeiboDetailPageView.startLoad(view, WeiboDetailPageView.getActivity(view));
    }
}
