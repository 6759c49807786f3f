/*
 * Merges a freshly loaded comment page into the detail view's list, choosing the primary adapter
 * for load type 1 and the secondary adapter for load type 2. WeiboListLoadRunnable posts it only
 * after a successful load, so it reads the list response that runnable just stored. It replaces
 * the trailing load-more row with the new comments, adds a new load-more row and advances the page
 * counter when more remain, then refreshes the list and its height. The loading dialog is
 * dismissed once the switch finishes normally, for any load type.
 */
package unnamed;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ListUpdateRunnable implements Runnable {
    private WeiboListLoadRunnable runner;

    ListUpdateRunnable(WeiboListLoadRunnable runner) {
        this.runner = runner;
    }

    public final void run() {
        switch (WeiboDetailPageView.getLoadType(runner.view)) {
            case 1 -> {
                // An empty page changes nothing here, not even the trailing load-more row.
                if (WeiboDetailPageView.getListResponse(runner.view).data.comments.items.size() > 0) {
                    try {
                        // Drops the adapter's last row, where earlier passes left a LoadMoreItem
                        // whenever more pages remained. On an empty adapter the index is -1, and
                        // the resulting exception is caught below.
                        WeiboDetailPageView.getPrimaryAdapter(runner.view).items.remove(WeiboDetailPageView.getPrimaryAdapter(runner.view).getCount() - 1);
                        for (CommentItem item : (ArrayList<CommentItem>) WeiboDetailPageView.getListResponse(runner.view).data.comments.items)
                            WeiboDetailPageView.getPrimaryAdapter(runner.view).items.add(item);
                        if (WeiboDetailPageView.getListResponse(runner.view).data.comments.more != null) {
                            WeiboDetailPageView.getPrimaryAdapter(runner.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(runner.view).getString(R.string.load_more)));
                            // Example: a response with currentPage 2 sets the next page to request
                            // to 3.
                            WeiboDetailPageView.setPrimaryPage(runner.view, WeiboDetailPageView.getListResponse(runner.view).paging.currentPage + 1);
                        }
                        WeiboDetailPageView.getPrimaryAdapter(runner.view).notifyDataSetChanged();
                        // Both load types resize the same list view after the data change.
                        runner.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(runner.view));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Same steps as case 1, applied to the secondary adapter and its page counter.
            case 2 -> {
                if (WeiboDetailPageView.getListResponse(runner.view).data.comments.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getSecondaryAdapter(runner.view).items.remove(WeiboDetailPageView.getSecondaryAdapter(runner.view).getCount
                                () - 1);
                        for (CommentItem item : (ArrayList<CommentItem>) WeiboDetailPageView.getListResponse(runner.view).data.comments.items)
                            WeiboDetailPageView.getSecondaryAdapter(runner.view).items.add(item);
                        if (WeiboDetailPageView.getListResponse(runner.view).data.comments.more != null) {
                            WeiboDetailPageView.getSecondaryAdapter(runner.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(runner.view).getString(R.string.load_more)));
                            WeiboDetailPageView.setSecondaryPage(runner.view, WeiboDetailPageView.getListResponse(runner.view).paging.currentPage + 1);
                        }
                        WeiboDetailPageView.getSecondaryAdapter(runner.view).notifyDataSetChanged();
                        runner.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(runner.view));
                    } catch (Exception e) {
                        // Any failure while merging is printed and skipped, so the dialog is still
                        // dismissed below.
                        e.printStackTrace();
                    }
                }
            }
        }
        WeiboDetailPageView.getLoadingDialog(runner.view).dismiss();
    }
}
