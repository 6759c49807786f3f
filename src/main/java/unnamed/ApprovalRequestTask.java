package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopCommentListView;

/**
 * Background request that approves a comment and posts the outcome to the main thread.
 */
final class ApprovalRequestTask implements Runnable {
    final ApprovalClickListener outer;

    ApprovalRequestTask(ApprovalClickListener approvalclicklistener) {
        outer = approvalclicklistener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity baseactivity = outer.adapter.activity;
            long l = outer.item.id;
            // URL holds the comment id followed by the shared request parameters.
            String s = (new StringBuilder()).append(ApiParams.getBaseUrl(baseactivity, "")).append("/weshop/item/WsCommentApproval.").append(ApiParams.ext).append("?commentId=").append(l).append(ApiParams.getCommonParams(baseactivity)).toString();
            StatusResult detailpage = new StatusResult(HttpClient.request(baseactivity, s, 0, true, false).getObject("StatusInfo"));
            if (detailpage.success) {
                WeShopCommentListView.getHandler(outer.adapter.view).post(new ApprovalSuccessTask(this, detailpage));
            } else {
                WeShopCommentListView.getHandler(outer.adapter.view).post(new ApprovalFailureTask(this, detailpage));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // On error only the dialog is closed; no message is shown.
            WeShopCommentListView.getHandler(outer.adapter.view).post(new ApprovalErrorTask(this));
        }
    }
}
