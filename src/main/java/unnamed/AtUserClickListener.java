package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2821106.view.WeShopDetailPageView;

final class AtUserClickListener
  implements View.OnClickListener
{
  private DetailCommentAdapter page;
  private CommentInfo user;
  private int position;
  
  AtUserClickListener(DetailCommentAdapter page, CommentInfo page1, int paramInt)
  {
	this.page = page;
    this.user = page1;
    this.position = paramInt;
  }
  
  public final void onClick(View view)
  {
	// Each click fills the shared input with "@name:", focuses it and opens the soft keyboard.
	WeShopDetailPageView.getInputView(page.detailView).setBackgroundResource(2130837578);
    WeShopDetailPageView.getInputView(page.detailView).requestFocus();
    WeShopDetailPageView.setInputText(page.detailView, "@" + this.user.userName + ":");
    WeShopDetailPageView.getInputView(page.detailView).setText(WeShopDetailPageView.getInputValue(page.detailView));
    // The cursor goes just past the "@name:" prefix: one for "@", one for ":" plus the name
    // length, so "bob" gives 5.
    WeShopDetailPageView.getInputView(page.detailView).setSelection(2 + this.user.userName.length());
    ((InputMethodManager)WeShopDetailPageView.getInputView(page.detailView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getInputView(page.detailView), 0);
    // The reply target and stored input text come from the list entry at the captured position,
    // not from the clicked user; after this the stored text is the entry's content.
    WeShopDetailPageView.setReplyId(page.detailView, ((CommentInfo)page.items.get(this.position)).replyId);
    WeShopDetailPageView.setInputText(page.detailView, ((CommentInfo)page.items.get(this.position)).content);
  }
}
