/*
 * Shows a splash and a loading view, then runs a startup runnable on a background thread. A fresh
 * latch of count 1 is made before each start and is counted down once a login result returns
 * success. loadContent fetches the home on the calling thread and posts ShowContentRunnable, which
 * fills the list with one row per group, starts the banner load and hides the splash two seconds
 * later. onResume repeats the whole start when a home was shown but the login string has since
 * become empty. The static accessors expose the private state to the runnables and listeners that
 * share it.
 */
package cn.zhui.client2821106;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiClient;
import unnamed.ApiParams;
import unnamed.DownloadCacheHolder;
import unnamed.SplashFadeOutRunnable;
import unnamed.HomeContent;
import unnamed.BannerIconLoadTask;
import unnamed.ItemClickListener;
import unnamed.ItemGroup;
import unnamed.ListItem;
import unnamed.LoginPromptRunnable;
import unnamed.OpenItemRunnable;
import unnamed.PrefsEditor;
import unnamed.PushRegisterRunnable;
import unnamed.ResultAdapter;
import unnamed.StartupRunnable;

/**
 * The launcher: the splash, the login, then the home's groups of items from the server.
 */
public class main extends Activity implements DialogInterface.OnClickListener {
	/**
	 * Set on a successful login result or by afterLogin, and cleared when onResume restarts the
	 * start sequence.
	 */
	public static boolean loggedIn;
	/** This device's token, that the push mode "socket" binds to the account. */
	public static String pushToken = "";
	/**
	 * Static so that loadContent, setLoading and the runnables can post to the UI thread; each
	 * onCreate replaces it.
	 */
	private static Handler handler;
	/**
	 * One latch per start sequence; onCreate and each restart in onResume replace it with a fresh
	 * one.
	 */
	private static CountDownLatch latch;
	public DownloadCacheHolder imageLoader;
	private PrefsEditor prefs;
	private View splashView;
	private ImageView splashImage;
	private View loadingView;
	private ListView listView;
	private Runnable splashHideRunnable;
	private StartupRunnable loadRunnable;
	private HomeContent content;
	private boolean iconLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		handler = new Handler();
		// A device with no Android ID gets an empty token instead of null.
		String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		pushToken = androidId == null ? "" : androidId;
		latch = new CountDownLatch(1);
		imageLoader = new DownloadCacheHolder(this);
		splashView = findViewById(R.id.splash);
		splashImage = (ImageView) findViewById(R.id.splash_image);
		loadingView = findViewById(R.id.loading);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new ItemClickListener(this));
		splashHideRunnable = new SplashFadeOutRunnable(this);
		loadRunnable = new StartupRunnable(this);
		new Thread(loadRunnable).start();
	}

	/** After a logout elsewhere, the start runs again: the login prompt, then the home. */
	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentContext = this;
		// content is set only by ShowContentRunnable, so this restart can only follow a shown
		// home. Clearing content first stops a second resume from starting another thread.
		if (content != null && ApiParams.loginStr.equals("")) {
			content = null;
			loggedIn = false;
			latch = new CountDownLatch(1);
			new Thread(loadRunnable).start();
		}
	}

	/** The login or registration that the login prompt opened: the start goes on, or asks again. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1, the login prompt's request, is handled here.
		if (requestCode != 1) {
			return;
		}
		if (resultCode == RESULT_OK) {
			loggedIn = true;
			// afterLogin starts push registration before the latch is released.
			afterLogin(this);
			latch.countDown();
		} else {
			// On any result but OK, the prompt is posted again with the same startup runnable, and
			// the latch stays closed.
			handler.post(new LoginPromptRunnable(loadRunnable));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never leaves directly; only the dialog's positive button, whose listener is this
		// activity, calls finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle(R.string.alert_notice).setMessage(R.string.alert_exit)
					.setPositiveButton(R.string.alert_ok, this).setNegativeButton(R.string.alert_wrong, null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The exit dialog's confirm. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		finish();
	}

	/** Loads the home from the server and shows it; throws when the load fails. */
	public static void loadContent(main activity) throws Exception {
		ApiClient.log("loadContent Start");
		HomeContent home = ApiClient.loadHome(activity);
		// A failed status becomes an exception carrying the server's message, for the caller to
		// handle.
		if (!home.status.success) {
			throw new Exception(home.status.message);
		}
		// Data is fetched on the calling thread; only the view work is posted to the handler.
		handler.post(new ShowContentRunnable(activity, home));
	}

	/** Shows the loaded home on the UI thread. */
	private static final class ShowContentRunnable implements Runnable {
		private final main activity;
		private final HomeContent home;

		ShowContentRunnable(main activity, HomeContent home) {
			this.activity = activity;
			this.home = home;
		}

		@Override
		public void run() {
			activity.content = home;
			MyApplication.appType = home.appType;
			// One row per group, with the group's first item standing for it.
			ArrayList rows = new ArrayList();
			for (Object group : home.groups) {
				rows.add(((ItemGroup) group).items.get(0));
			}
			// For every app type but 26, a blank ListItem is appended as an extra last row.
			if (home.appType != 26) {
				rows.add(new ListItem());
			}
			activity.listView.setAdapter(new ResultAdapter(activity, activity, rows));
			// setLoading posts again, so the loading view hides after this runnable has returned.
			setLoading(activity, false);
			// An empty banner URL skips the banner load, but the splash still hides after 2000 ms.
			if (!home.banner.imageUrl.equals("")) {
				new BannerIconLoadTask(activity, activity, activity.splashImage, home.banner.items)
						.execute(new String[] {ApiClient.buildImageUrl(activity, home.banner.imageUrl, 0, 0)});
			}
			handler.postDelayed(activity.splashHideRunnable, 2000);
			// A start carrying "ZhuiID" opens that item directly. Its type comes from "ZhuiType"
			// (0 when absent), its id is the number turned into text, and its title comes from
			// "NewContent".
			if (activity.getIntent().hasExtra("ZhuiID")) {
				ListItem item = new ListItem();
				item.actionType = activity.getIntent().getIntExtra("ZhuiType", 0);
				item.sourceId = String.valueOf(activity.getIntent().getIntExtra("ZhuiID", 0));
				item.title = activity.getIntent().getStringExtra("NewContent");
				handler.post(new OpenItemRunnable(activity, item));
			}
		}
	}

	public static void afterLogin(Context context) {
		loggedIn = true;
		// Push registration runs on a thread of its own, off the caller's thread.
		new Thread(new PushRegisterRunnable(context)).start();
	}

	/** The app's default preferences, where the settings and the push binding are kept. */
	public static PrefsEditor getSpUtil() {
		// Each call makes a new editor over the same named preferences file, opened with mode 0
		// (private).
		return new PrefsEditor(MyApplication.appContext.getSharedPreferences("cn.zhui.client2821106_preferences", 0));
	}

	public static boolean isServiceRunning(Context context, String className) {
		// Only the first 100 running services are checked, and the match is on the exact class
		// name.
		for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).getRunningServices(100)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static HomeContent getContent(main activity) {
		return activity.content;
	}

	public static PrefsEditor getPrefs(main activity) {
		return activity.prefs;
	}

	public static void setPrefs(main activity, PrefsEditor prefs) {
		activity.prefs = prefs;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getSplashHideRunnable(main activity) {
		return activity.splashHideRunnable;
	}

	public static Runnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static ListView getExcludedListView(main activity) {
		return null;
	}

	public static void setIconLoaded(main activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	public static void setLoading(main activity, boolean loading) {
		// Posted rather than applied directly, so background threads can call it; the change is
		// applied on the handler's thread.
		handler.post(new LoadingRunnable(activity, loading));
	}

	public static boolean shouldShowNewCount(main activity) {
		return true;
	}

	private static final class LoadingRunnable implements Runnable {
		private final main activity;
		private final boolean loading;

		LoadingRunnable(main activity, boolean loading) {
			this.activity = activity;
			this.loading = loading;
		}

		@Override
		public void run() {
			activity.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
		}
	}
}
