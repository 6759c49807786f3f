/*
 * Loads one page of comments for the detail view and posts the result to the view's handler. A
 * success becomes a ListUpdateRunnable that merges the page, and a failed status becomes a
 * ListLoadResultRunnable that shows it.
 */
package unnamed;

import cn.zhui.client2821106.view.WeiboDetailPageView;

public final class WeiboListLoadRunnable implements Runnable {
    final WeiboDetailPageView view;

    public WeiboListLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            // Load type 1 requests page getPageOne and load type 2 requests page getPageTwo. Any
            // other type loads nothing, and the response already stored is checked instead.
            switch (WeiboDetailPageView.getLoadType(view)) {
                case 1:
                    WeiboDetailPageView.setListResult(view, ApiClient.loadList(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getItemId(view),
                            WeiboDetailPageView.getPageOne(view), false));
                    break;
                case 2:
                    WeiboDetailPageView.setListResult(view, ApiClient.loadList(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getItemId(view),
                            WeiboDetailPageView.getPageTwo(view), false));
                    break;
            }

            // On failure or exception the dialog is dismissed here; on success, ListUpdateRunnable
            // dismisses it.
            if (!WeiboDetailPageView.getListResponse(view).status.success) {
                StatusResult page = WeiboDetailPageView.getListResponse(view).status;
                WeiboDetailPageView.getHandler(view).post(new ListLoadResultRunnable(this, page));
                WeiboDetailPageView.getLoadingDialog(view).dismiss();
            } else {
                WeiboDetailPageView.getHandler(view).post(new ListUpdateRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.getLoadingDialog(view).dismiss();
        }
    }
}
