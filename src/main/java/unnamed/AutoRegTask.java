/*
 * Registers a new account automatically on a background thread, then finishes login on the UI
 * thread. doInBackground builds the registration request from the base URL, the device name and
 * the common parameters, and records whether the returned status reports success; any exception
 * leaves success false. onPostExecute then takes one of two paths. On success it saves the login
 * string, username and password to the "login" preferences, marks the app logged in and counts
 * down the shared startup latch. On failure it posts RegFailRunnable to the main handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.main;

public final class AutoRegTask extends AsyncTask {
	boolean success = false;
	RegResult result;
	private String title;
	Context context;
	public AutoRegTask(Context context) {
		this.context = context;
	}
	@Override
	protected Object doInBackground(Object... params) {
		try {
			result = new RegResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "")
					+ "/passport/UserRegAuto." + ApiParams.ext + "?"
					+ "DevName=" + context.getString(R.string.device)
					+ ApiParams.getCommonParams(context), 0, false, true));
			// success and title are kept in fields because onPostExecute reads them there and
			// ignores its own argument.
			success = result.status.success;
			title = result.status.message;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}
	@Override
	protected void onPostExecute(Object result1) {
		if (success) {
			ApiParams.loginStr = result.loginStr;
			String pwd = result.password;

			// The credentials dialog appears only when the cpinstance string resource is empty;
			// otherwise registration finishes without showing anything.
			if (context.getString(R.string.cpinstance).equals("")) {
				new AlertDialog.Builder(context)
						.setIcon(R.drawable.alert_icon)
						.setTitle(title)
						.setMessage(
								context.getString(R.string.autoreg_hint)
										+ "："
										+ "\n\n"
										+ context
												.getString(R.string.account)
										+ "："
										+ result.username
										+ context
												.getString(R.string.password)
										+ "："
										+ pwd
										+ "\n\n"
										+ context
												.getString(R.string.autoreg_hint1))
						.show();
			}
			SharedPreferences loginSharedPrefs = context.getSharedPreferences(
					"login", 0);
			SharedPreferences.Editor ed = loginSharedPrefs.edit();
			ed.putString("loginstr", result.loginStr);
			ed.putString("username", result.username);
			ed.putString("password", pwd);
			// commit writes synchronously, so the credentials are stored before afterLogin runs.
			ed.commit();
			main.loggedIn = true;
			ApiClient.log("reg success");
			main.afterLogin(context);
			// This releases the startup thread waiting on the same latch; the failure branch does
			// not count it down here.
			main.getLatch().countDown();
			ApiClient.log("ZhuiDebug", "latch.countDown()");
		} else {
			main.getHandler().post(new RegFailRunnable(this));
		}
		super.onPostExecute(result1);
	}
}
