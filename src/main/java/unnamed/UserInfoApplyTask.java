/*
 * Posted to the user info view's handler after a user info fetch succeeds. It stores the fetched
 * info on the view, then checks the view's user entry. When that entry and its more item both
 * exist, it shows the order panel and opens the more item with its action id. Otherwise it hides
 * the panel.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopUserInfoView;
import android.view.View;

final class UserInfoApplyTask
implements Runnable
{
	private UserInfo result;
	private UserInfoFetchTask loader;

	UserInfoApplyTask(UserInfoFetchTask fetchTask, UserInfo userInfo)
	{
		this.loader = fetchTask;
		this.result = userInfo;
	}

	@Override
	public final void run()
	{
		WeShopUserInfoView.setUserInfo(this.loader.outer.view, this.result.info);
		if ((WeShopUserInfoView.getUserEntry(this.loader.outer.view) == null) || (WeShopUserInfoView.getUserEntry(this.loader.outer.view).moreItem == null))
			WeShopUserInfoView.getOrderPanel(this.loader.outer.view).setVisibility(View.GONE);
		else
		{
			WeShopUserInfoView.getOrderPanel(this.loader.outer.view).setVisibility(View.VISIBLE);
			this.loader.outer.view.openItem(WeShopUserInfoView.getUserEntry(this.loader.outer.view).moreItem, WeShopUserInfoView.getUserEntry(this.loader.outer.view).moreItem.actionId);
		}
	}
}
