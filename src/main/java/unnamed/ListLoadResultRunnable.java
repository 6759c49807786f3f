package unnamed;

import cn.zhui.client2821106.view.WeiboDetailPageView;

/**
 * Shows a failed list page on the handler's thread.
 */
final class ListLoadResultRunnable implements Runnable {
    private ListLoadRunnable2 runner;

    private StatusResult result;

    ListLoadResultRunnable(ListLoadRunnable2 runner, StatusResult result) {
        this.runner = runner;
        this.result = result;
    }

    public final void run() {
        runner.view.showPage(WeiboDetailPageView.getActivity(runner.view), result);
    }
}
