/*
 * Posted when loading a comment page throws. It shows the exception's message through the list
 * view's showMessage, after CommentLoadTask has already cleared the loading flag.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class CommentLoadErrorTask implements Runnable {
    private CommentLoadTask loadTask;
    private Exception error;

    CommentLoadErrorTask(CommentLoadTask commentloadtask, Exception exception) {
        loadTask = commentloadtask;
        error = exception;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(loadTask.view, WeShopCommentListView.getActivity(loadTask.view), error.getMessage());
    }
}
