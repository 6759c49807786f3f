/*
 * A started service that keeps one repeating check going. The first start creates a handler and
 * posts this runnable; each run starts one check on a new thread and reposts itself after the set
 * interval. The check reads lastid, asks for newer messages and adds each to
 * MyApplication.newMessageCount. It posts a notice for each when that is allowed, then stores the
 * highest id seen. Later starts find the handler already set and add no second loop.
 */
package cn.zhui.client2821106;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.AlarmInfo;
import unnamed.ApiClient;
import unnamed.ApiParams;
import unnamed.HttpClient;
import unnamed.JsonNode;

/**
 * Asks the server for new messages at the set interval, and posts a notice of each when
 * notifications are on and the hour is outside the quiet hours.
 */
public class CheckNewService extends Service implements Runnable {
	private static final String CHANNEL = "notices";
	private Handler handler;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (handler == null) {
			handler = new Handler();
			handler.post(this);
		}
		// START_STICKY asks the system to recreate the service after it kills it, which calls
		// onStartCommand again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(this);
		super.onDestroy();
	}

	/** Checks now on a thread of its own, and again after the interval. */
	@Override
	public void run() {
		// The network check runs on its own thread, so this runnable on the handler only starts
		// the check and reschedules itself.
		new Thread(new Check()).start();
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client2821106_preferences", 0);
		// The interval is in minutes; the default "30" gives 30 × 60000 = 1,800,000 ms. The long
		// literal keeps the product in long arithmetic.
		handler.postDelayed(this, Integer.parseInt(prefs.getString("interval", "30")) * 60000L);
	}

	/** The address that answers the messages newer than the last one seen. */
	protected String messagesUrl(long lastId) {
		return ApiParams.getBaseUrl(this, "") + "/content/CheckNew." + ApiParams.ext + "?LastID=" + lastId + ApiParams.getCommonParams(this);
	}

	/** Whether the hour lies in the quiet hours from start to end, which may pass midnight. */
	static boolean isQuiet(int hour, int start, int end) {
		// From 22 to 7, hours 23 and 6 are quiet and 12 is not. From 1 to 5, hour 3 is quiet. When
		// start equals end, no hour is quiet.
		return start <= end ? hour >= start && hour < end : hour >= start || hour < end;
	}

	private final class Check implements Runnable {
		@Override
		public void run() {
			try {
				SharedPreferences prefs = getSharedPreferences("cn.zhui.client2821106_preferences", 0);
				// 0 until a check has stored an id.
				long lastId = prefs.getLong("lastid", 0);
				JsonNode answer = HttpClient.request(CheckNewService.this, messagesUrl(lastId), 0, true, false);
				// Whether to notify is decided once per check, from the notification setting and
				// the current hour.
				boolean show = prefs.getBoolean("bgnotification", true) && !isQuiet(Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
						Integer.parseInt(prefs.getString("starttime", "22")), Integer.parseInt(prefs.getString("endtime", "7")));
				for (JsonNode message : answer.getList("Messages")) {
					AlarmInfo info = new AlarmInfo(message);
					// The stored id only ever grows. Every message is counted, including those
					// that get no notice.
					lastId = Math.max(lastId, info.newLastId);
					MyApplication.newMessageCount++;
					if (show) {
						notify(info, prefs.getBoolean("vibrate", true));
					}
				}
				// The id is saved only after all messages are handled. An exception anywhere
				// before this leaves it unsaved, so the next check asks from the same id.
				prefs.edit().putLong("lastid", lastId).commit();
			} catch (Exception e) {
				ApiClient.log("check new " + e);
			}
		}

		private void notify(AlarmInfo info, boolean vibrate) {
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// The channel is created before every notice; creating a channel that already exists
			// with the same id changes nothing.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			Intent open = new Intent(CheckNewService.this, AlarmAlert.class).putExtra("AlarmInfo", info).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Notification.Builder notice = new Notification.Builder(CheckNewService.this, CHANNEL).setSmallIcon(R.drawable.alert_icon)
					.setContentTitle(getString(R.string.app_name)).setContentText(info.newContent).setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(CheckNewService.this, (int) info.newLastId, open, PendingIntent.FLAG_IMMUTABLE));
			if (vibrate) {
				notice.setDefaults(Notification.DEFAULT_VIBRATE);
			}
			manager.notify((int) info.newLastId, notice.build());
		}
	}
}
