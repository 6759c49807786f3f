package cn.zhui.client2821106;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import unnamed.AppStartTask;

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
	private boolean busy;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		busy = true;
		new Handler().post(new AppStartTask(this));
	}

	public static void setBusy(MyApplication app, boolean busy) {
		app.busy = busy;
	}
}
