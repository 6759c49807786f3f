package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

/**
 * Main-thread task that only closes the progress dialog.
 */
final class DismissDialogTask implements Runnable {
    private CommentListHolder holder;

    DismissDialogTask(CommentListHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(holder.view).dismiss();
    }
}
