/*
 * Posted back to the comment list's handler; it only dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class DismissDialogTask implements Runnable {
    private SelfOnlyToggleTask task;

    DismissDialogTask(SelfOnlyToggleTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(task.view).dismiss();
    }
}
