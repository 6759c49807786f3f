/*
 * Fetches user info on whatever thread runs it. On a successful status it posts a
 * UserInfoApplyTask to the view's handler. A failed status or an exception changes nothing on
 * screen, and an exception is only printed.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2821106.view.WeShopUserInfoView;

final class UserInfoFetchTask
implements Runnable
{
	final ActivityResultHandler outer;

	UserInfoFetchTask(ActivityResultHandler handler)
	{
		this.outer = handler;
	}

	@Override
	public final void run()
	{
		try
		{
			UserInfo userInfo = ApiClient.getUserInfo((Context) WeShopUserInfoView.getActivity(this.outer.view));
			if (userInfo.status.success)
				WeShopUserInfoView.getHandler(this.outer.view).post(new UserInfoApplyTask(this, userInfo));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
