/*
 * Runnable that loads the account's avatar into the user info view's avatar image. It asks
 * ApiClient for an image URL sized to 70 dp in pixels and shows the image at that same size in
 * both directions.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class AvatarLoadTask implements Runnable
{
	private WeShopUserInfoView userInfoView;

	public AvatarLoadTask(WeShopUserInfoView view)
	{
		userInfoView = view;
	}

	@Override
	public final void run()
	{
		// The 70 dp value is converted to pixels three times, once for the URL and once for each
		// target dimension, so all three must change together.
		WeShopUserInfoView.getActivity(userInfoView).imageLoader
				.loadImage(WeShopUserInfoView.getActivity(userInfoView),
						ApiClient.buildImageUrl(
								WeShopUserInfoView.getActivity(userInfoView),
								WeShopUserInfoView.getAccountInfo(
										userInfoView).avatarUrl, DisplayUtils
										.dipToPx(
												WeShopUserInfoView
														.getActivity(userInfoView),
												70.0F)),
						WeShopUserInfoView.getAvatarView(userInfoView),
						DisplayUtils.dipToPx(WeShopUserInfoView
								.getActivity(userInfoView), 70.0F),
						DisplayUtils.dipToPx(WeShopUserInfoView
								.getActivity(userInfoView), 70.0F), null,
						0);
	}
}
