/*
 * Carries a failed status from HtmlLoadRunnable to the view's handler thread, where showPage
 * presents it for the detail page's activity.
 */
package unnamed;

import cn.zhui.client2821106.view.WeiboDetailPageView;

final class HtmlLoadResultRunnable implements Runnable {
    private HtmlLoadRunnable runner;

    private StatusResult result;

    HtmlLoadResultRunnable(HtmlLoadRunnable runner, StatusResult result) {
        this.runner = runner;
        this.result = result;
    }

    public final void run() {
        runner.view.showPage(WeiboDetailPageView.getActivity(runner.view), result);
    }
}
