/*
 * Posted when a comment page load returns an unsuccessful status; it shows that status message,
 * read from the stored comment list result, through showMessage.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class CommentLoadMessageTask implements Runnable {
    private CommentLoadTask loadTask;

    CommentLoadMessageTask(CommentLoadTask commentloadtask) {
        loadTask = commentloadtask;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(loadTask.view, WeShopCommentListView.getActivity(loadTask.view), WeShopCommentListView.getCommentListResult(loadTask.view).status.message);
    }
}
