/*
 * Runs the startup sequence on a background thread. It posts the UI setup, reads the saved login
 * string into ApiParams, then settles login in one of three ways before loading content. A saved
 * login string completes login at once and counts down the shared latch. Without one, it posts
 * either a login prompt or automatic registration to the UI thread, depending on whether
 * cpinstance is empty; those paths count the latch down elsewhere, as AutoRegTask does on success.
 * After the latch is released, content loads only when a login string is set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.main;

public final class StartupRunnable implements Runnable {
	final main activity;

	public StartupRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
			main.getHandler().post(new StartupUiRunnable(this));
			SharedPreferences loginSharedPrefs;
			String loginStr;

			loginSharedPrefs = this.activity.getSharedPreferences("login", 0);

			main.setPrefs(this.activity, new PrefsEditor(loginSharedPrefs));

			loginStr = main.getPrefs(this.activity).getString("loginstr");
			ApiParams.loginStr = loginStr;

			// This branch needs a saved string and loggedIn false. A saved string with loggedIn
			// already true falls to the final else branch, which repeats the same login steps.
			if (!loginStr.equals("") && !main.loggedIn) {// 有Loginstr不需要登录
				ApiClient.log("has reg");
				main.loggedIn = true;
				ApiParams.loginStr = loginStr;
				main.afterLogin((Context) this.activity);
				main.getLatch().countDown();
				ApiClient.log("ZhuiDebug", "latch.countDown()");
			} else if (loginStr.equals("")
					&& this.activity.getString(R.string.cpinstance).equals("")) {
				ApiClient.log("no reg,no reg");
				main.getHandler().post(new LoginPromptRunnable(this));
			}
			// 自动注册
			else if (loginStr.equals("")
					&& !this.activity.getString(R.string.cpinstance).equals("")) {
				ApiClient.log("no reg,auto reg");
				main.getHandler().post(new AutoRegRunnable(this));
			} else {
				ApiClient.log("has login");
				ApiParams.loginStr = loginStr;
				main.afterLogin((Context) this.activity);
				main.getLatch().countDown();
				ApiClient.log("ZhuiDebug", "latch.countDown()");
			}
			ApiClient.log("ZhuiDebug", "latch.await()");
			// Blocks this background thread until the latch reaches zero; the login paths and
			// BannerIconLoadTask both count it down.
			main.getLatch().await();
			ApiClient.log("ZhuiDebug",
					"username = " + loginSharedPrefs.getString("username", ""));

			if (!ApiParams.loginStr.equals("")) {
				main.loadContent(this.activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Loading is cleared before the error runnable is posted, and the return skips the
			// end-of-load log.
			main.setLoading(this.activity, false);
			main.getHandler().post(new LoadErrorRunnable(this, e));
			return;
		}
		ApiClient.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	}
}
