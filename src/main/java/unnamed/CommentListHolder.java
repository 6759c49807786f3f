package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Switches the comment list between all comments and the user's own, refilling it with the first
 * page.
 */
public final class CommentListHolder implements Runnable {
    final WeShopCommentListView commentListView;

    public CommentListHolder(WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        try {
            CommentListResult result;
            // Switches between all comments and the user's own comments
            if (WeShopCommentListView.isSelfOnly(this.commentListView)) {
                WeShopCommentListView.getPageInfo(this.commentListView).url = WeShopCommentListView.getBaseUrl(this.commentListView);
                // Always page 1 with 20 items; the same call serves both modes.
                result = AppUtils.loadComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getPageInfo(this.commentListView).url, 1, 20);
                // The mode flag flips after every request. Example: a run with selfOnly true loads
                // all comments and leaves selfOnly false.
                WeShopCommentListView.setSelfOnly(this.commentListView, false);
            } else {
                WeShopCommentListView.getPageInfo(this.commentListView).url = WeShopCommentListView.getBaseUrl(this.commentListView) + "&self=1";
                result = AppUtils.loadComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getPageInfo(this.commentListView).url, 1, 20);
                WeShopCommentListView.setSelfOnly(this.commentListView, true);
            }
            // A failed status changes nothing more and posts nothing.
            if (result.status.success) {
                WeShopCommentListView.setCurrentPage(this.commentListView, result.paging.current);
                WeShopCommentListView.setTotalPages(this.commentListView, result.paging.total);
                // Example: current 1 of total 1 marks the last page, while 1 of 3 does not.
                if (WeShopCommentListView.getCurrentPage(this.commentListView) == WeShopCommentListView.getTotalPages(this.commentListView)) {
                    WeShopCommentListView.getPagingState(this.commentListView).lastPage = true;
                } else {
                    WeShopCommentListView.getPagingState(this.commentListView).lastPage = false;
                }
                if (result.comments.size() > 0) {
                    // The old list is cleared only when new comments arrived, so an empty result
                    // keeps what was shown.
                    WeShopCommentListView.getComments(this.commentListView).clear();
                    for (Comment comment : (ArrayList<Comment>) result.comments) {
                        WeShopCommentListView.getComments(this.commentListView).add(comment);
                    }
                    // The UI task is posted only once an adapter exists.
                    if (WeShopCommentListView.getAdapter(this.commentListView) != null) {
                        WeShopCommentListView.getUiHandler(this.commentListView).post(new ToggleIconUpdateTask(this));
                    }
                } else {
                    // The URL goes back to the all-comments URL, but the mode flag has already
                    // flipped.
                    WeShopCommentListView.getPageInfo(this.commentListView).url = WeShopCommentListView.getBaseUrl(this.commentListView);
                    Toast.makeText(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getActivity(this.commentListView).getResources().getString(2131165563), 0).show();
                }
            }
        } catch (Exception e) {
            Exception exception = e;
            exception.printStackTrace();
            // On an exception only a dialog dismissal is posted; any URL or flag set before the
            // throw remains.
            WeShopCommentListView.getUiHandler(this.commentListView).post(new DismissDialogTask(this));
        }
    }
}
