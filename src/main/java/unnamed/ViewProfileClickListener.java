/*
 * Opens a comment author's user page the same way as UserClickListener, built from the comment's
 * user id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

final class ViewProfileClickListener
  implements View.OnClickListener
{
  private DetailCommentAdapter adapter;
  private CommentInfo user;
  
  ViewProfileClickListener(DetailCommentAdapter adapter, CommentInfo user)
  {
	this.adapter = adapter;
    this.user = user;
  }
  
  public final void onClick(View view)
  {
    // Ids of zero or below do nothing, so such comments have no user page to open.
    if (this.user.userId > 0L)
    {
      ListItem listItem = new ListItem();
      listItem.actionType = 200009;
      listItem.actionParam = ("&hpUid=" + this.user.userId);
      ActionNavigator.open(WeShopDetailPageView.getActivity(adapter.detailView), listItem, null);
    }
  }
}
