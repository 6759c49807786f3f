package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class OrderCountTask implements Runnable
{
	final WeShopUserInfoView view;

	public OrderCountTask(WeShopUserInfoView userInfoView)
	{
		this.view = userInfoView;
	}

	@Override
	public final void run()
	{
		try
		{
			BaseActivity baseActivity = WeShopUserInfoView.getActivity(this.view);
			// The URL is the base URL, then the order-count path with ApiParams.ext, then
			// '?' and the shared query parameters. getQueryParams must not add its own '?'.
			String url = ApiParams.getBaseUrl(baseActivity, "")
					+ "/weshop/order/wsordernumber."
					+ ApiParams.ext + "?"
					+ ApiParams.getCommonParams(baseActivity);
			OrderCountResponse response = new OrderCountResponse(HttpClient.request(baseActivity,
							url, 0, true, false));
			// Only a successful response reaches the view's handler. Otherwise the server's
			// message is shown.
			if (response.result.success)
				WeShopUserInfoView.getHandler(this.view).post(
						new OrderCountApplyTask(this, response));
			else
				WeShopUserInfoView.showError(this.view,
						WeShopUserInfoView.getActivity(this.view),
						response.result.message);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
