/*
 * Handles a tap on a comment's like counter. When the network check passes, it shows the list's
 * progress dialog and starts an ApprovalRequestTask on a new thread. The adapter, comment and row
 * holder are kept so the tasks that finish the request can reach them.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class ApprovalClickListener implements android.view.View.OnClickListener {
    final CommentAdapter adapter;
    final CommentInfo item;
    final CommentViewHolder holder;

    ApprovalClickListener(CommentAdapter adapter, CommentInfo item, CommentViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Without a network the check says so and no dialog is shown.
        if (DisplayUtils.checkNetwork(adapter.activity)) {
            WeShopCommentListView.getProgressDialog(adapter.view).show();
            (new Thread(new ApprovalRequestTask(this))).start();
        }
    }
}
