/*
 * Runs off the UI thread to send one approval for the clicked comment. It posts a follow-up task
 * to the comment list's handler: ApprovalSuccessTask or ApprovalFailureTask by the server's
 * status, or ApprovalErrorTask when anything throws.
 */
package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopCommentListView;

final class ApprovalRequestTask implements Runnable {
    final ApprovalClickListener outer;

    ApprovalRequestTask(ApprovalClickListener listener) {
        outer = listener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = outer.adapter.activity;
            long commentId = outer.item.id;
            // The URL is the base URL, then "/weshop/item/WsCommentApproval.", the extension,
            // "?commentId=" with the id, and the common parameters; e.g. comment 42 gives
            // "...?commentId=42" followed by those parameters.
            String url = (new StringBuilder()).append(ApiParams.getBaseUrl(activity, "")).append("/weshop/item/WsCommentApproval.").append(ApiParams.ext).append("?commentId=").append(commentId).append(ApiParams.getCommonParams(activity)).toString();
            // Only the StatusInfo object of the response is read, and its success flag picks which
            // task is posted.
            StatusResult result = new StatusResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
            if (result.success) {
                WeShopCommentListView.getHandler(outer.adapter.view).post(new ApprovalSuccessTask(this, result));
            } else {
                WeShopCommentListView.getHandler(outer.adapter.view).post(new ApprovalFailureTask(this, result));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopCommentListView.getHandler(outer.adapter.view).post(new ApprovalErrorTask(this));
        }
    }
}
