/*
 * Action callback that makes the detail page's activity refresh itself with the response the view
 * currently holds.
 */
package unnamed;

import cn.zhui.client2821106.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements ActionCallback {

    private WeiboDetailPageView view;

    public WeiboDetailRefreshCallback(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void handle() {
        WeiboDetailPageView.getActivity(view).refresh(WeiboDetailPageView.getResponse(view));
    }
}
