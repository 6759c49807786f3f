/*
 * Click listener that passes the action of the second goods item in the feed item's order section
 * to ActionNavigator.open. The list must hold at least two items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class OrderSecondClickListener
implements View.OnClickListener
{
	private FeedItem item;
	private WeShopUserInfoView view;

	public OrderSecondClickListener(WeShopUserInfoView userInfoView, FeedItem feedItem)
	{
		this.view = userInfoView;
		this.item = feedItem;
	}

	@Override
	public final void onClick(View clickedView)
	{
		ActionNavigator.open(WeShopUserInfoView.getActivity(this.view), ((GoodsItem)this.item.orderSection.items.get(1)).action, null);
	}
}
