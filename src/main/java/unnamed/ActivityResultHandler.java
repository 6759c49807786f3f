/*
 * Handles the result of the activity started for result on a user info view. It may finish the
 * host activity, then reacts to the view's error code by reauthenticating or by refetching user
 * info on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class ActivityResultHandler implements ActivityResultCallback
{
	final WeShopUserInfoView view;

	public ActivityResultHandler(WeShopUserInfoView userInfoView)
	{
		view = userInfoView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 60234 is the request code MessageLastListOpenTask passes to startActivityForResult in mode 1. Both
		// values must match.
		if (requestCode == 60234)
		{
			// A result code of 10099 plus the isFromUserInfo extra closes the host activity, and
			// the error-code checks below still run after it.
			if ((resultCode == 10099) && (data != null) && (data.getBooleanExtra("isFromUserInfo", false)))
			WeShopUserInfoView.getActivity(view).finish();
			if (WeShopUserInfoView.getErrorCode(view) == 232)
			WeShopUserInfoView.reauthenticate(view);
			// UserInfoFetchTask posts its update back through the view's handler.
			if (WeShopUserInfoView.getErrorCode(view) == 200009)
				new Thread(new UserInfoFetchTask(this)).start();
		}
	}
}
