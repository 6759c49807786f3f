/*
 * Toggles a comment list between all comments and the user's own comments. It rewrites the page
 * info's actionParam from the base URL, fetches page 1 with 20 comments, flips the self-only flag
 * and updates the paging state. The fetch runs on the thread that runs this task. List changes,
 * toasts and dialog closing are posted to the view's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.view.WeShopCommentListView;

import java.util.ArrayList;
import cn.zhui.client2821106.R;

public final class SelfOnlyToggleTask implements Runnable {
    final WeShopCommentListView view;

    public SelfOnlyToggleTask(WeShopCommentListView commentListView) {
        this.view = commentListView;
    }

    @Override
    public final void run() {
        try {
            CommentListResult result;
            // Switches between all comments and the user's own comments
            if (WeShopCommentListView.isSelfOnly(this.view)) {
                WeShopCommentListView.getPageInfo(this.view).actionParam = WeShopCommentListView.getBaseUrl(this.view);
                result = ApiClient.fetchComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getPageInfo(this.view).actionParam, 1, 20);
                WeShopCommentListView.setSelfOnly(this.view, false);
            } else {
                // Example: a base URL ending in "?id=9" becomes "?id=9&self=1", so the base must
                // already carry a query string for the appended parameter to parse.
                WeShopCommentListView.getPageInfo(this.view).actionParam = WeShopCommentListView.getBaseUrl(this.view) + "&self=1";
                result = ApiClient.fetchComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getPageInfo(this.view).actionParam, 1, 20);
                WeShopCommentListView.setSelfOnly(this.view, true);
            }
            // A failed status changes nothing more and only closes the dialog.
            if (result.status.success) {
                // Paging comes from the response; page 1 of 1 marks the last page, while page 1 of
                // 4 does not.
                WeShopCommentListView.setCurrentPage(this.view, result.paging.currentPage);
                WeShopCommentListView.setTotalPages(this.view, result.paging.pageCount);
                if (WeShopCommentListView.getCurrentPage(this.view) == WeShopCommentListView.getTotalPages(this.view)) {
                    WeShopCommentListView.getPagingState(this.view).lastPage = true;
                } else {
                    WeShopCommentListView.getPagingState(this.view).lastPage = false;
                }
                if (result.comments.size() > 0) {
                    // The old list is cleared only when new comments arrived, so an empty result
                    // keeps what was shown; the list view's list changes on the UI thread.
                    final ArrayList<CommentInfo> loaded = (ArrayList<CommentInfo>) result.comments;
                    WeShopCommentListView.getUiHandler(this.view).post(() -> {
                        WeShopCommentListView.getComments(this.view).clear();
                        for (CommentInfo comment : loaded) {
                            WeShopCommentListView.getComments(this.view).add(comment);
                        }
                    });
                    // The adapter check runs on this thread; the icon task is posted after the
                    // list task on the same handler, so it runs after the list has been refilled.
                    if (WeShopCommentListView.getAdapter(this.view) != null) {
                        WeShopCommentListView.getUiHandler(this.view).post(new ToggleIconUpdateTask(this));
                    }
                } else {
                    // The URL and the mode flag go back to all comments, which stay shown.
                    WeShopCommentListView.getPageInfo(this.view).actionParam = WeShopCommentListView.getBaseUrl(this.view);
                    WeShopCommentListView.setSelfOnly(this.view, false);
                    WeShopCommentListView.getUiHandler(this.view).post(new DismissDialogTask(this));
                    // The toast is made inside the posted lambda so that it is shown from the UI
                    // thread.
                    WeShopCommentListView.getUiHandler(this.view).post(() -> Toast.makeText(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActivity(this.view).getResources().getString(R.string.no_own_comments), Toast.LENGTH_SHORT).show());
                }
            } else {
                WeShopCommentListView.getUiHandler(this.view).post(new DismissDialogTask(this));
            }
        } catch (Exception e) {
            Exception exception = e;
            exception.printStackTrace();
            // If the fetch throws, actionParam already holds the new URL while the self-only flag
            // keeps its old value; only the dialog is closed.
            WeShopCommentListView.getUiHandler(this.view).post(new DismissDialogTask(this));
        }
    }
}
