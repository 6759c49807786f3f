/*
 * Starts a reply to a comment. It highlights and focuses the input field, fills it with "@name:"
 * and places the cursor after that prefix. It then shows the keyboard and records the user and
 * comment ids that CommentSendTask sends.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2821106.view.WeShopCommentListView;
import cn.zhui.client2821106.R;

final class ReplyClickListener implements android.view.View.OnClickListener {
    private CommentAdapter adapter;
    private CommentInfo item;
    private int position;

    ReplyClickListener(CommentAdapter commentadapter, CommentInfo commentitem, int j) {
        adapter = commentadapter;
        item = commentitem;
        position = j;
    }

    @Override
    public final void onClick(View view) {
        WeShopCommentListView.getInputField(adapter.view).setBackgroundResource(R.drawable.comment_input_active);
        WeShopCommentListView.getInputField(adapter.view).requestFocus();
        // The prefix is also stored, so CommentSendTask can check whether the field's text still
        // contains it.
        WeShopCommentListView.setReplyPrefix(adapter.view, (new StringBuilder()).append("@").append(item.userName).append(":").toString());
        WeShopCommentListView.getInputField(adapter.view).setText(WeShopCommentListView.getReplyPrefix(adapter.view));
        // The cursor index is the name's length plus 2 for "@" and ":"; the name "ann" gives
        // "@ann:" and index 5, the end of the text.
        WeShopCommentListView.getInputField(adapter.view).setSelection(item.userName.length() + 2);
        ((InputMethodManager)WeShopCommentListView.getInputField(adapter.view).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getInputField(adapter.view), 0);
        // Both ids are read from items at the position captured when the row was bound.
        WeShopCommentListView.setReplyUserId(adapter.view, ((CommentInfo)adapter.items.get(position)).userId);
        WeShopCommentListView.setReplyCommentId(adapter.view, ((CommentInfo)adapter.items.get(position)).id);
    }
}
