/*
 * Opens the tapped avatar's user page through ActionNavigator, with action type 200009 and a
 * parameter such as "&hpUid=42" for user id 42.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

final class UserClickListener
  implements View.OnClickListener
{
  private ThumbAdapter adapter;
  private UserAvatar thumb;
  
  UserClickListener(ThumbAdapter thumbAdapter, UserAvatar avatar)
  {
	this.adapter = thumbAdapter;
    this.thumb = avatar;
  }
  
  public final void onClick(View view)
  {
    ListItem listItem = new ListItem();
    listItem.actionType = 200009;
    listItem.actionParam = ("&hpUid=" + this.thumb.userId);
    ActionNavigator.open(WeShopDetailPageView.getActivity(adapter.detailView), listItem, null);
  }
}
