/*
 * Sends the input field's text as a new comment or a reply, then posts a success or failure task
 * to the handler.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

public final class CommentSendTask implements Runnable {

    public CommentSendTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // the two ids are taken from the second and third key=value pairs of the params
            String[] array = WeShopCommentListView.getListItem(view).actionParam.split("&");
            // For example, an actionParam of "a=1&t=5&i=9" gives targetId 5 and itemId 9. A
            // missing pair or a non-number throws, and the exception is only printed.
            long targetId = Long.parseLong(array[1].split("=")[1]);
            long itemId = Long.parseLong(array[2].split("=")[1]);
            // Reply ids are kept only while the field still contains the reply prefix set by
            // ReplyClickListener. With no prefix, or once the user deletes it, both ids are reset
            // to 0 before posting.
            if (WeShopCommentListView.getReplyPrefix(view) == null || WeShopCommentListView.getInputField(view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(view)) == -1) {
                WeShopCommentListView.setReplyCommentId(view, 0L);
                WeShopCommentListView.setReplyUserId(view, 0L);
            }
            CommentResult result = ApiClient.postComment(WeShopCommentListView.getActivity(view), targetId, WeShopCommentListView.getInputField(view).getText().toString(), WeShopCommentListView.getReplyUserId(view), WeShopCommentListView.getReplyCommentId(view), itemId, "", "");
            if (result.response.success) {
                WeShopCommentListView.getHandler(view).post(new CommentPostSuccessTask(this, result));
            } else {
                WeShopCommentListView.getHandler(view).post(new CommentPostFailureTask(this, result));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    final WeShopCommentListView view;
}
