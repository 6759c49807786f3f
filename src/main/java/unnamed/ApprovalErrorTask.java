/*
 * Posted to the comment list's handler when the approval request throws; it only dismisses the
 * progress dialog and leaves the like count unchanged.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class ApprovalErrorTask implements Runnable {
    private ApprovalRequestTask requestTask;

    ApprovalErrorTask(ApprovalRequestTask approvalrequesttask) {
        requestTask = approvalrequesttask;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(requestTask.outer.adapter.view).dismiss();
    }
}
