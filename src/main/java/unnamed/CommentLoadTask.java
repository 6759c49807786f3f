/*
 * Fetches a page of 20 comments for the list view's current page and stores the result in the
 * view. Action type 222 uses the approvable-comments call, and any other type uses the plain
 * comments call, both with the list item's actionParam. On success the view's page and page count
 * come from the response, lastPage is set and updateCommentList is called. An unsuccessful status
 * or an exception posts a message task to the handler.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {

    public CommentLoadTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.setLoading(view, true);
        try {
            if (WeShopCommentListView.getListItem(view).actionType == 222) {
            	WeShopCommentListView.setCommentListResult(view, ApiClient.fetchApprovableComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getListItem(view).actionParam, WeShopCommentListView.getCurrentPage(view), 20));
            } else {
            	WeShopCommentListView.setCommentListResult(view, ApiClient.fetchComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getListItem(view).actionParam, WeShopCommentListView.getCurrentPage(view), 20));
            }
            if (WeShopCommentListView.getCommentListResult(view).status.success) {
            	WeShopCommentListView.setCurrentPage(view, WeShopCommentListView.getCommentListResult(view).paging.currentPage);
            	WeShopCommentListView.setPageCount(view, WeShopCommentListView.getCommentListResult(view).paging.pageCount);
                // lastPage is true only when the returned page equals the page count, e.g. page 3
                // of 3; page 2 of 3 leaves it false.
                if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView.getPageCount(view)) {
                    WeShopCommentListView.getListView(view).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(view).lastPage = false;
                }
                WeShopCommentListView.updateCommentList(view);
            } else {
                WeShopCommentListView.getHandler(view).post(new CommentLoadMessageTask(this));
            }
        } catch (Exception exception) {
            WeShopCommentListView.setLoading(view, false);
            WeShopCommentListView.getHandler(view).post(new CommentLoadErrorTask(this, exception));
        }
    }

    final WeShopCommentListView view;
}
