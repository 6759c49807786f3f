/*
 * Fetches the user's info in the background, then either opens BaseActivity for an action or
 * embeds a user info view. The constructor shows a loading dialog at once, and onPostExecute
 * dismisses it on every path. Mode 0 starts the activity and mode 1 starts it for a result. A
 * negative mode adds a WeShopUserInfoView to the given container. A null result or an unsuccessful
 * status shows an error instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.WeShopUserInfoView;

/**
 * 获取用户信息后打开页面或显示用户信息
 * 
 *
 */
public final class OpenItemTask extends AsyncTask {
	
	private LoadingDialog progressDialog;
	private Context context;
	private ListItem action;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private UserInfo userInfo;
	private Intent intent;
	private String plusParams;

	public OpenItemTask(Context context, ListItem action,
			String plusParams, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		// Shown from the constructor, so the dialog appears before execute is called and stays
		// until onPostExecute runs.
		this.progressDialog = LoadingDialog.create(this.context);
		progressDialog.show();
	}

	/**
	 * Any exception is printed and swallowed, leaving userInfo null, which onPostExecute reports
	 * as a network error.
	 */
	private UserInfo fetchUserInfo() {
		try {
			userInfo = ApiClient.getUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchUserInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		UserInfo userInfo = (UserInfo) result;

		if (userInfo != null) {
			// A reply whose status is unsuccessful shows the server's own message and status
			// rather than the generic network error.
			if (userInfo.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					// this.userInfo is the same object as the result, since fetchUserInfo both
					// stores and returns it.
					intent.putExtra("UserInfo", this.userInfo);
					intent.putExtra("PlusParams", plusParams);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, FLAG_ACTIVITY_NO_HISTORY keeps the opened activity out
					// of the back stack once the user leaves it.
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// A mode above 1 builds the intent but starts nothing. Mode 1 needs the
					// context to be an Activity, and 60234 is the request code its result comes
					// back with.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context)
								.startActivityForResult(intent, 60234);
					}
				} else {
					// The negative-mode branch casts the context to BaseActivity and adds the view
					// to container, so both must fit that use.
					WeShopUserInfoView shopUserInfoView = new WeShopUserInfoView(
							context);
					shopUserInfoView.setLayoutParams(layoutParams);
					shopUserInfoView.bind((BaseActivity) context, this.userInfo,
							plusParams);
					container.addView(shopUserInfoView);
				}
			} else {
				ActionNavigator.showError((Activity) context,
						userInfo.status.message, userInfo.status);
			}
		} else {
			ActionNavigator.showError((Activity) context, 
					context.getString(R.string.message_network_error), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
