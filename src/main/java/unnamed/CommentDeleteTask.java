/*
 * Runs the delete request for the clicked comment through ApiClient.performItemAction and posts
 * the outcome to the comment list's handler. A failure posts a message task; a success posts the
 * fade-out task that removes the row.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class CommentDeleteTask implements Runnable {
    final CommentDeleteClickListener listener;

    CommentDeleteTask(CommentDeleteClickListener commentdeleteclicklistener) {
        listener = commentdeleteclicklistener;
    }

    @Override
    public final void run() {
        try {
            StatusResult detailpage = ApiClient.performItemAction(listener.adapter.activity, listener.item.id);
            if (!detailpage.success) {
                WeShopCommentListView.getHandler(listener.adapter.view).post(new CommentDeleteMessageTask(this, detailpage));
            } else {
                WeShopCommentListView.getHandler(listener.adapter.view).post(new CommentFadeOutTask(this));
                return;
            }
        } catch (Exception exception) {
            // An exception only prints its trace; no task is posted, so the row stays where it is.
            exception.printStackTrace();
            return;
        }
    }
}
