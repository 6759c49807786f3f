/*
 * Closes the dialog whose button was tapped; the comment list view passed in is not kept, and the
 * button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopCommentListView;

public final class CommentDismissClickListener implements android.content.DialogInterface.OnClickListener {

    public CommentDismissClickListener(WeShopCommentListView view) {}

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
