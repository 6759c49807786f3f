/*
 * Click listener that records its position as the view's selected index, then opens a new ListItem
 * whose action type is that same position. The position therefore doubles as the action type.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class UserInfoItemClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private int position;

	public UserInfoItemClickListener(WeShopUserInfoView view, int position)
	{
		this.view = view;
		this.position = position;
	}

	@Override
	public final void onClick(View clickedView)
	{
		ListItem listItem = new ListItem();
		listItem.actionType = this.position;
		WeShopUserInfoView.setSelectedIndex(this.view, this.position);
		ActionNavigator.open(WeShopUserInfoView.getActivity(this.view), listItem, null);
	}
}
