/*
 * Click listener that passes the action of the first goods item in the feed item's link section to
 * ActionNavigator.open. The list must hold at least one item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class LinkFirstClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private FeedItem item;

	public LinkFirstClickListener(WeShopUserInfoView userInfoView, FeedItem feedItem)
	{
		this.view = userInfoView;
		this.item = feedItem;
	}

	@Override
	public final void onClick(View clickedView)
	{
		ActionNavigator.open(WeShopUserInfoView.getActivity(this.view), ((GoodsItem)this.item.linkSection.items.get(0)).action, null);
	}
}
