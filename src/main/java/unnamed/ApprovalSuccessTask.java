/*
 * Posted to the comment list's handler after a successful approval. It dismisses the progress
 * dialog, raises the comment's like count, rewrites the row's counter and shows the server's
 * message in a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.view.WeShopCommentListView;
import cn.zhui.client2821106.R;

final class ApprovalSuccessTask implements Runnable {
    private ApprovalRequestTask requestTask;
    private StatusResult result;

    ApprovalSuccessTask(ApprovalRequestTask approvalrequesttask, StatusResult detailpage) {
        requestTask = approvalrequesttask;
        result = detailpage;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(requestTask.outer.adapter.view).dismiss();
        CommentInfo commentitem = requestTask.outer.item;
        // The count is raised locally rather than reloaded, e.g. 4 becomes 5. The same holder's
        // counter is then rewritten as the approval label, a space and the new count.
        commentitem.likeCount = 1 + commentitem.likeCount;
        requestTask.outer.holder.countText.setText((new StringBuilder()).append(requestTask.outer.adapter.activity.getResources().getString(R.string.approval)).append(" ").append(requestTask.outer.item.likeCount).toString());
        Toast.makeText(requestTask.outer.adapter.view.getContext(), result.message, 0).show();
    }
}
