/*
 * Click listener that passes the action of the third goods item in the feed item's link section to
 * ActionNavigator.open. The list must hold at least three items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class LinkThirdClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private FeedItem item;

	public LinkThirdClickListener(WeShopUserInfoView userInfoView, FeedItem feedItem)
	{
		this.view = userInfoView;
		this.item = feedItem;
	}

	@Override
	public final void onClick(View clickedView)
	{
		ActionNavigator.open(WeShopUserInfoView.getActivity(this.view), ((GoodsItem)this.item.linkSection.items.get(2)).action, null);
	}
}
