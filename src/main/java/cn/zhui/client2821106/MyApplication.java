package cn.zhui.client2821106;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.AppStartTask;
import unnamed.MapGeneralListener;

/**
 * The application: what the screens share while the app runs.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Context appContext;
	/** The screen in front, for dialogs that a background part opens. */
	public static Context currentContext;
	public static int appType;
	public static int newMessageCount;
	public static boolean loggedIn;
	/** The Baidu map SDK's manager, made once for the maps of the app. */
	public BMapManager mapManager;
	/** False once the map SDK has refused the app's key. */
	public boolean mapAuthorized = true;
	public static final OpenActivities activityManager = new OpenActivities();
	/** WeChat, that web pages are shared to. */
	public static IWXAPI wxApi;
	public static int cartCount;
	/** The shop user's information was loaded in this process. */
	public static boolean userInfoLoaded;
	/** The shop user logged in by phone. */
	public static long userId;
	public static String userName;
	public static String userToken;
	/** The sources of the shop login screen's favourites and collection lists, when the app has them. */
	public static String favoriteSourceId;
	public static String collectSourceId;
	private boolean busy;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		// Set before the start task is posted. setBusy is the only other place that writes it.
		busy = true;
		mapManager = new BMapManager(this);
		// Initialised here, once per process, before any screen can use the manager.
		mapManager.init(new MapGeneralListener());
		// Registered in onCreate so that every activity created afterwards is tracked.
		registerActivityLifecycleCallbacks(activityManager);
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
		// Posted to the main looper, so the start task runs only after onCreate has returned.
		new Handler().post(new AppStartTask(this));
	}

	public static void setBusy(MyApplication app, boolean busy) {
		app.busy = busy;
	}

	/** The screens open now; exit() closes them all. */
	public static final class OpenActivities implements ActivityLifecycleCallbacks {
		private final ArrayList<Activity> open = new ArrayList<Activity>();

		public void exit() {
			// Iterates over a copy, because finishing an activity leads to onActivityDestroyed
			// removing it from open.
			for (Activity activity : new ArrayList<Activity>(open)) {
				activity.finish();
			}
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			// Only creation and destruction change the list; the other callbacks do nothing.
			open.add(activity);
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			open.remove(activity);
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}
	}
}
