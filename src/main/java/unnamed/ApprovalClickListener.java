package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2821106.view.WeShopCommentListView;

/**
 * Approval click: shows the progress dialog and sends the request on a new thread.
 */
final class ApprovalClickListener implements android.view.View.OnClickListener {
    final CommentAdapter adapter;
    final CommentInfo item;
    final CommentViewHolder holder;

    ApprovalClickListener(CommentAdapter commentadapter, CommentInfo commentitem, CommentViewHolder commentviewholder) {
        adapter = commentadapter;
        item = commentitem;
        holder = commentviewholder;
    }

    @Override
    public final void onClick(View view) {
        // Without a network the check says so and no dialog is shown.
        if (DisplayUtils.checkNetwork((Context) adapter.activity)) {
            WeShopCommentListView.getProgressDialog(adapter.view).show();
            (new Thread(new ApprovalRequestTask(this))).start();
        }
    }
}
