/*
 * Posted to the user info view's handler by OrderCountTask after an order count fetch succeeds. It
 * hides the loading view and updates five badges: pay, ship, receive, comment and refund. Each
 * badge shows its count as text when that count is above zero, and is set to GONE otherwise, so a
 * zero or negative count leaves no badge.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopUserInfoView;
import android.view.View;

final class OrderCountApplyTask implements Runnable
{
	private OrderCountTask parent;
	private OrderCountResponse result;

	OrderCountApplyTask(OrderCountTask countTask, OrderCountResponse response)
	{
		this.parent = countTask;
		this.result = response;
	}

	@Override
	public final void run()
	{
		// The loading view is hidden first, whatever the counts turn out to be.
		WeShopUserInfoView.getLoadingView(this.parent.view).setVisibility(View.GONE);
		if (this.result.payCount > 0)
		{
			WeShopUserInfoView.getPayBadge(this.parent.view).setVisibility(View.VISIBLE);
			// Appending an empty string turns the int into text, so 3 becomes "3". Passing the int
			// alone would make TextView treat it as a resource id.
			WeShopUserInfoView.getPayBadge(this.parent.view).setText(
					this.result.payCount + "");
		}
		else
		{
			WeShopUserInfoView.getPayBadge(this.parent.view).setVisibility(View.GONE);
		}
		if (this.result.shipCount > 0)
		{
			WeShopUserInfoView.getShipBadge(
					this.parent.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getShipBadge(
					this.parent.view).setText(this.result.shipCount
							+ "");
		}
		else
		{
			WeShopUserInfoView.getShipBadge(this.parent.view).setVisibility(View.GONE);
		}
		if (this.result.receiveCount > 0)
		{
			WeShopUserInfoView.getReceiveBadge(
					this.parent.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getReceiveBadge(
					this.parent.view).setText(this.result.receiveCount
							+ "");
		}
		else
		{
			WeShopUserInfoView.getReceiveBadge(
					this.parent.view).setVisibility(View.GONE);
		}
		if (this.result.commentCount > 0)
		{
			WeShopUserInfoView.getCommentBadge(
					this.parent.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getCommentBadge(
					this.parent.view).setText(this.result.commentCount
							+ "");
		}
		else
		{
			WeShopUserInfoView.getCommentBadge(
					this.parent.view).setVisibility(View.GONE);
		}
		if (this.result.refundCount > 0)
		{
			WeShopUserInfoView.getRefundBadge(
					this.parent.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getRefundBadge(
					this.parent.view).setText(this.result.refundCount
							+ "");
		}
		else
		{
			WeShopUserInfoView.getRefundBadge(
					this.parent.view).setVisibility(View.GONE);
		}
	}
}
