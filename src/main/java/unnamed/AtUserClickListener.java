/*
 * Starts a reply to a comment when its author's name is tapped. It highlights and focuses the
 * comment input, prefixes it with "@name:", opens the soft keyboard and records the tapped row's
 * reply id on the detail view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2821106.view.WeShopDetailPageView;
import cn.zhui.client2821106.R;

final class AtUserClickListener
  implements View.OnClickListener
{
  private DetailCommentAdapter adapter;
  private CommentInfo user;
  private int position;
  
  AtUserClickListener(DetailCommentAdapter adapter, CommentInfo user, int position)
  {
	this.adapter = adapter;
    this.user = user;
    this.position = position;
  }
  
  public final void onClick(View view)
  {
	WeShopDetailPageView.getInputView(adapter.detailView).setBackgroundResource(R.drawable.comment_input_active);
    WeShopDetailPageView.getInputView(adapter.detailView).requestFocus();
    WeShopDetailPageView.setInputText(adapter.detailView, "@" + this.user.userName + ":");
    WeShopDetailPageView.getInputView(adapter.detailView).setText(WeShopDetailPageView.getInputValue(adapter.detailView));
    // The caret goes right after the colon: for the name "Ann" the text "@Ann:" is 5 long, and 2 +
    // 3 = 5.
    WeShopDetailPageView.getInputView(adapter.detailView).setSelection(2 + this.user.userName.length());
    ((InputMethodManager)WeShopDetailPageView.getInputView(adapter.detailView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getInputView(adapter.detailView), 0);
    // position indexes adapter.items, so it must still match the row that created this listener.
    WeShopDetailPageView.setReplyId(adapter.detailView, ((CommentInfo)adapter.items.get(this.position)).replyId);
    WeShopDetailPageView.setInputText(adapter.detailView, ((CommentInfo)adapter.items.get(this.position)).content);
  }
}
