/*
 * Opens a user's page when a comment avatar is tapped. It builds a ListItem with action type
 * 200009 and the param "&hpUid=" plus the user id, then passes it to ActionNavigator.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class ProfileClickListener implements android.view.View.OnClickListener {
    private CommentAdapter adapter;
    private CommentInfo item;

    ProfileClickListener(CommentAdapter commentadapter, CommentInfo commentitem) {
        adapter = commentadapter;
        item = commentitem;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens for a user id of 0 or below, or when the list shows action type 222.
        // User 15 opens with "&hpUid=15".
        if (item.userId > 0L) {
            if (WeShopCommentListView.getListItem(adapter.view).actionType == 222) {
                return;
            }
            ListItem listitem = new ListItem();
            listitem.actionType = 200009;
            listitem.actionParam = (new StringBuilder("&hpUid=")).append(item.userId).toString();
            ActionNavigator.open(adapter.activity, listitem, null);
        }
    }
}
