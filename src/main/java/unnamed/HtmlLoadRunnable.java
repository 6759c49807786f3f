/*
 * Fetches the detail-page HTML for the view's current request and passes the outcome on. A success
 * is rendered at once. A failed status is posted to the view's handler as an
 * HtmlLoadResultRunnable. An exception is posted as a LoadErrorDialogRunnable that offers retry or
 * exit. The view's loading flag turns away a run that starts while another is still in flight.
 */
package unnamed;

import cn.zhui.client2821106.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {

    /**
     * Package-visible so that the result and error runnables can reach the view.
     */
    final WeiboDetailPageView view;

    public HtmlLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        if (!WeiboDetailPageView.isLoading(view)) {
            WeiboDetailPageView.setLoading(view, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                WeiboDetailPageView.setHtml(view, ApiClient.loadDetailPage(WeiboDetailPageView.getActivity(view),
                        WeiboDetailPageView.getRequest(view).zid,
                        WeiboDetailPageView.getRequest(view).actionId, "",
                        WeiboDetailPageView.getRequest(view).actionParam, 1, 0, "", "",
                        200,
                        WeiboDetailPageView.getRequest(view), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                // On this branch the loading flag stays set and the loading dialog stays shown;
                // showPage receives the status instead.
                if (!WeiboDetailPageView.getResponse(view).status.success) {
                    StatusResult page = WeiboDetailPageView.getResponse(view).status;
                    WeiboDetailPageView.getHandler(view).post(new HtmlLoadResultRunnable(this, page));
                } else {
                    WeiboDetailPageView.renderHtml(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getResponse(view).content.html);
                    WeiboDetailPageView.setLoading(view, false);
                    WeiboDetailPageView.getLoadingDialog(view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag before the error dialog appears means a later run is not
                // turned away.
                WeiboDetailPageView.setLoading(view, false);
                WeiboDetailPageView.getLoadingDialog(view).dismiss();
                WeiboDetailPageView.getHandler(view).post(new LoadErrorDialogRunnable(this, e));
            }
        }
    }
}
