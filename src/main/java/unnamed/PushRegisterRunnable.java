/*
 * Registers the push token with the server and starts the background service that matches the
 * coltype string resource. For "socket", the token goes to the bind endpoint unless the saved
 * preferences show it was already sent with the same value; the token and a sent flag are then
 * saved. For "http" it starts CheckNewService and for "socket" it starts TuisongService, each only
 * when not already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2821106.CheckNewService;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.main;
import cn.zhui.push.TuisongService;

public final class PushRegisterRunnable implements Runnable {
	private Context context;

	public PushRegisterRunnable(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			ApiClient.log("mSPUtil.getBoolean(haveSend) = "
					+ main.getSpUtil().getBoolean("haveSend"));
			ApiClient.log("mSPUtil.getString(TSID) = "
					+ main.getSpUtil().getString("TSID"));
			ApiClient.log("TSID = " + main.pushToken);
			// For example, haveSend true with TSID equal to the current token skips the request,
			// while a changed token or haveSend false sends it again.
			if (((!main.getSpUtil().getBoolean("haveSend")) || (!main.getSpUtil().getString("TSID")
					.equals(main.pushToken)))
					&& (this.context.getString(R.string.coltype)
							.equals("socket"))) {
				ApiClient.log("sendToken");
				// The response is parsed but not checked; the token is recorded as sent whenever
				// the request does not throw.
				new RegResult(
						HttpClient.request(this.context,
								ApiParams.getBaseUrl(this.context, "")
										+ "/apns/Bind." + ApiParams.ext
										+ "?" + "TOKEN=" + main.pushToken
										+ ApiParams.getCommonParams(this.context),
								0, false, true));
				main.getSpUtil()
						.putString("TSID", main.pushToken);
				main.getSpUtil().putBoolean("haveSend",
						true);
				ApiClient.log("saveToken");
			}
			ApiClient.log("startService");
			if ((this.context.getString(R.string.coltype).equals("http"))
					&& (!main.isServiceRunning(this.context,
							"cn.zhui.client2821106.CheckNewService"))) {
				this.context.startService(new Intent(this.context,
						CheckNewService.class));
			}
			if ((this.context.getString(R.string.coltype)
					.equals("socket"))
					&& (!main.isServiceRunning(this.context,
							"cn.zhui.push.TuisongService"))) {
				this.context.startService(new Intent(this.context,
						TuisongService.class));
			}
			ApiClient.log("startServiceOK");
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the saved token and flag are reset, so the next run sends the token
			// again.
			main.getSpUtil().putString("TSID", "");
			main.getSpUtil().putBoolean(
					"haveSend", false);
		}
	}
}
