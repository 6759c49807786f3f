/*
 * Applies a posted comment on the handler's thread. It clears and unfocuses the input box and
 * hides the soft keyboard. It then puts the returned comment at the head of detail.comments.items,
 * shares that list with DetailCommentAdapter, and finally selects tab 0.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopDetailPageView;

import java.util.ArrayList;
import cn.zhui.client2821106.R;
import android.view.View;

final class CommentSuccessRunnable
  implements Runnable
{
  private CommentTask parent;
  private CommentResult result;

  CommentSuccessRunnable(CommentTask parent, CommentResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    WeShopDetailPageView.getCommentEdit(this.parent.owner.detailView).setText("");
    // The window token comes from the comment box, so the keyboard opened for that box is the one
    // closed.
    WeShopDetailPageView.getInputManager(this.parent.owner.detailView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentEdit(this.parent.owner.detailView).getWindowToken(), 0);
    WeShopDetailPageView.getCommentEdit(this.parent.owner.detailView).setBackgroundResource(R.drawable.comment_input);
    WeShopDetailPageView.getCommentEdit(this.parent.owner.detailView).clearFocus();
    // A null or empty list takes the else branch, which builds the list and adapter from scratch.
    if ((WeShopDetailPageView.getDetail(this.parent.owner.detailView).comments.items != null) && (WeShopDetailPageView.getDetail(this.parent.owner.detailView).comments.items.size() > 0))
    {
      // With one or two comments the new one is simply prepended, so two comments become three.
      if ((WeShopDetailPageView.getDetail(this.parent.owner.detailView).comments.items.size() > 0) && (WeShopDetailPageView.getDetail(this.parent.owner.detailView).comments.items.size() <= 2))
      {
        WeShopDetailPageView.getDetail(this.parent.owner.detailView).comments.items.add(0, this.result.comment);
        WeShopDetailPageView.getCommentAdapter(this.parent.owner.detailView).notifyDataSetChanged();
      }
      else
      {
        // With three or more comments, index 2 is removed before prepending, so the size stays the
        // same: [a, b, c] becomes [a, b], then [new, a, b].
        WeShopDetailPageView.getDetail(this.parent.owner.detailView).comments.items.remove(2);
        WeShopDetailPageView.getDetail(this.parent.owner.detailView).comments.items.add(0, this.result.comment);
        WeShopDetailPageView.getCommentAdapter(this.parent.owner.detailView).notifyDataSetChanged();
      }
    }
    else
    {
      // A fresh list is needed because items may be null here; the list view is made visible only
      // now that it has content.
      WeShopDetailPageView.getDetail(this.parent.owner.detailView).comments.items = new ArrayList();
      WeShopDetailPageView.getCommentList(this.parent.owner.detailView).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getDetail(this.parent.owner.detailView).comments.items.add(this.result.comment);
      // The adapter holds this same list, so later prepends only need notifyDataSetChanged.
      WeShopDetailPageView.setCommentAdapter(this.parent.owner.detailView, new DetailCommentAdapter(this.parent.owner.detailView, WeShopDetailPageView.getDetail(this.parent.owner.detailView).comments.items));
      WeShopDetailPageView.getCommentList(this.parent.owner.detailView).setAdapter(WeShopDetailPageView.getCommentAdapter(this.parent.owner.detailView));
    }
    // Switches tabs after the list is updated.
    this.parent.owner.detailView.setTab(0);
  }
}
