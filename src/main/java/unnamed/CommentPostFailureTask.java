/*
 * Posted when the server rejects a new comment. It shows the response message through showMessage
 * and leaves the input field and its typed text as they were.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class CommentPostFailureTask implements Runnable {
    private CommentSendTask sendTask;
    private CommentResult result;

    CommentPostFailureTask(CommentSendTask commentsendtask, CommentResult postresult) {
        sendTask = commentsendtask;
        result = postresult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(sendTask.view, WeShopCommentListView.getActivity(sendTask.view), result.response.message);
    }
}
