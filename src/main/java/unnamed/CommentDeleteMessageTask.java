/*
 * Posted to the comment list's handler when the delete request reports failure. It shows the
 * server's message through the list view's showMessage, using the adapter's activity.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class CommentDeleteMessageTask implements Runnable {
    private CommentDeleteTask deleteTask;
    private StatusResult result;

    CommentDeleteMessageTask(CommentDeleteTask commentdeletetask, StatusResult detailpage) {
        deleteTask = commentdeletetask;
        result = detailpage;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(deleteTask.listener.adapter.view, deleteTask.listener.adapter.activity, result.message);
    }
}
