/*
 * Posted to the comment list's handler when the server rejects an approval. It dismisses the
 * progress dialog and shows the server's message in a short toast, leaving the like count as it
 * was.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class ApprovalFailureTask implements Runnable {
    private ApprovalRequestTask requestTask;
    private StatusResult result;

    ApprovalFailureTask(ApprovalRequestTask approvalrequesttask, StatusResult detailpage) {
        requestTask = approvalrequesttask;
        result = detailpage;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(requestTask.outer.adapter.view).dismiss();
        Toast.makeText(requestTask.outer.adapter.view.getContext(), result.message, 0).show();
    }
}
