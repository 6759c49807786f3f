/*
 * Click listener that passes the action of the third goods item in the feed item's order section
 * to ActionNavigator.open. The list must hold at least three items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class OrderThirdClickListener
    implements View.OnClickListener
{
	private FeedItem item;
	private WeShopUserInfoView view;

	public OrderThirdClickListener(WeShopUserInfoView userInfoView, FeedItem feedItem)
	{
		this.view = userInfoView;
		this.item = feedItem;
	}

	@Override
	public final void onClick(View clickedView)
	{
		ActionNavigator.open(WeShopUserInfoView.getActivity(this.view), ((GoodsItem)this.item.orderSection.items.get(2)).action, null);
	}
}
