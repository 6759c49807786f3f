/*
 * Click listener that sets the order section's more item to action type 200010 and opens it
 * through ActionNavigator.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class OrderMoreClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private FeedItem item;

	public OrderMoreClickListener(WeShopUserInfoView userInfoView, FeedItem feedItem)
	{
		this.view = userInfoView;
		this.item = feedItem;
	}

	@Override
	public final void onClick(View clickedView)
	{
		// The type is written onto the shared moreItem itself, so it stays 200010 for any later
		// use of that object.
		this.item.orderSection.moreItem.actionType = 200010;
		ActionNavigator.open(WeShopUserInfoView.getActivity(this.view), this.item.orderSection.moreItem, null);
	}
}
