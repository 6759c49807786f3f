/*
 * Carries a failed list-load status from WeiboListLoadRunnable to the view's handler thread, where
 * showPage presents it for the detail page's activity.
 */
package unnamed;

import cn.zhui.client2821106.view.WeiboDetailPageView;

final class ListLoadResultRunnable implements Runnable {
    private WeiboListLoadRunnable runner;

    private StatusResult result;

    ListLoadResultRunnable(WeiboListLoadRunnable runner, StatusResult result) {
        this.runner = runner;
        this.result = result;
    }

    public final void run() {
        runner.view.showPage(WeiboDetailPageView.getActivity(runner.view), result);
    }
}
