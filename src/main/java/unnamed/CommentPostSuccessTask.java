/*
 * Resets the comment input after a successful post and puts the comment returned by the server at
 * the top of the list.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;
import cn.zhui.client2821106.R;

final class CommentPostSuccessTask implements Runnable {
    private CommentSendTask sendTask;
    private CommentResult result;

    CommentPostSuccessTask(CommentSendTask commentsendtask, CommentResult postresult) {
        sendTask = commentsendtask;
        result = postresult;
    }

    @Override
    public final void run() {
        // The keyboard is hidden before the field is cleared and unfocused, and the field's
        // background goes back from the active drawable to the normal input drawable.
        WeShopCommentListView.getInputMethodManager(sendTask.view).hideSoftInputFromWindow(WeShopCommentListView.getInputField(sendTask.view).getWindowToken(), 0);
        WeShopCommentListView.getInputField(sendTask.view).setText("");
        WeShopCommentListView.getInputField(sendTask.view).setBackgroundResource(R.drawable.comment_input);
        WeShopCommentListView.getInputField(sendTask.view).clearFocus();
        // Inserting at index 0 shows the new comment first without a reload. The adapter reads
        // this same list, so notifying it is enough.
        WeShopCommentListView.getComments(sendTask.view).add(0, result.comment);
        WeShopCommentListView.getAdapter(sendTask.view).notifyDataSetChanged();
    }
}
