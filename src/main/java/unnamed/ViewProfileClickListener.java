package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

final class ViewProfileClickListener
  implements View.OnClickListener
{
  private DetailCommentAdapter page;
  private CommentInfo user;
  
  ViewProfileClickListener(DetailCommentAdapter page, CommentInfo page1)
  {
	this.page = page;
    this.user = page1;
  }
  
  public final void onClick(View view)
  {
    // Users with an id of zero or less open nothing.
    if (this.user.userId > 0L)
    {
      ListItem listItem = new ListItem();
      listItem.actionType = 200009;
      // The profile is opened through a type 200009 item with the user id in its params.
      listItem.actionParam = ("&hpUid=" + this.user.userId);
      ActionNavigator.open(WeShopDetailPageView.getActivity(page.detailView), listItem, null);
    }
  }
}
