/*
 * Fetches WsUserInfo in the background, keeping only its StatusInfo. On success it raises the
 * application-wide userInfoLoaded flag.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2821106.MyApplication;

/**
 * Loads the shop user's information once for the process.
 */
public final class UserInfoTask extends AsyncTask {
	private Context context;

	public UserInfoTask(Context context) {
		this.context = context;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			// The address is the base URL, then the path, ApiParams.ext, and the common query
			// parameters.
			return new StatusResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/user/WsUserInfo." + ApiParams.ext + "?" + ApiParams.getCommonParams(context), 0, true, false).getObject("StatusInfo"));
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure becomes null, so onPostExecute leaves the flag as it was.
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		// The flag is only ever set to true here. Both a failed status and a null result leave it
		// unchanged.
		if (result != null && ((StatusResult) result).success) {
			MyApplication.userInfoLoaded = true;
		}
	}
}
