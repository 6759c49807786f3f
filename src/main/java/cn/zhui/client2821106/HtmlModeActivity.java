/*
 * Sets up the layout and keeps references to the web view, the splash and the four bars. It then
 * starts HtmlModeLoader on a new thread, so loading runs off the UI thread. The static accessors
 * let the loader and other helpers read and change this activity's private state: the splash and
 * its hide task, the bars, the touch start y, the moved and finger-down flags, and the pending
 * file-upload callback.
 */
package cn.zhui.client2821106;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.concurrent.CountDownLatch;

import unnamed.HideAnimationTask;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeLoader;

/**
 * HTML mode on a plain web view: the splash from the server, then the page of the intent's "url"
 * under top, bottom, side and floating bars that touches and drags hide, show and move.
 */
public class HtmlModeActivity extends Activity {
	/**
	 * Static, so shared by every instance. Each onCreate replaces it with a new latch counting
	 * one, and getIconLatch returns whichever latch was made last.
	 */
	private static CountDownLatch iconLatch;
	public final Handler handler = new Handler();
	public HtmlModeConfig config;
	public WebView webView;
	public ImageView splashImage;
	private View root;
	private View splashView;
	private View topBar;
	private View bottomBar;
	private View sideBar;
	private View floatingBar;
	private Runnable hideSplashTask;
	private ValueCallback uploadMessage;
	/**
	 * Changed only through setIconLoaded.
	 */
	private boolean iconLoaded;
	private boolean moved;
	private boolean touchDown;
	/**
	 * The y where the current touch began, stored by setTouchY and read back by getTouchStartY.
	 */
	private int touchY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		// The latch is created before the loader thread starts, so the loader always finds it set.
		iconLatch = new CountDownLatch(1);
		root = findViewById(R.id.html_root);
		webView = (WebView) findViewById(R.id.web);
		topBar = findViewById(R.id.top_bar);
		bottomBar = findViewById(R.id.bottom_bar);
		sideBar = findViewById(R.id.side_bar);
		floatingBar = findViewById(R.id.floating_bar);
		splashView = findViewById(R.id.splash);
		splashImage = (ImageView) findViewById(R.id.splash_image);
		hideSplashTask = new HideAnimationTask(this);
		// The loader gets this activity and works with its state through the static accessors.
		new Thread(new HtmlModeLoader(this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentContext = this;
	}

	/** The file that the chooser (request code 1) picked goes to the page's waiting file input. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && uploadMessage != null) {
			// A cancelled pick or a missing result passes null, so the page's waiting file input
			// still gets an answer.
			uploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			// Cleared so that a later result does not reach a callback that has already been
			// answered.
			uploadMessage = null;
		}
	}

	public static CountDownLatch getIconLatch() {
		return iconLatch;
	}

	public static Runnable getHideSplashTask(HtmlModeActivity activity) {
		return activity.hideSplashTask;
	}

	public static View getSplashView(HtmlModeActivity activity) {
		return activity.splashView;
	}

	public static void setIconLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	public static View getTopBar(HtmlModeActivity activity) {
		return activity.topBar;
	}

	public static View getBottomBar(HtmlModeActivity activity) {
		return activity.bottomBar;
	}

	public static View getSideBar(HtmlModeActivity activity) {
		return activity.sideBar;
	}

	public static View getFloatingBar(HtmlModeActivity activity) {
		return activity.floatingBar;
	}

	public static void setTouchY(HtmlModeActivity activity, int y) {
		activity.touchY = y;
	}

	public static int getTouchStartY(HtmlModeActivity activity) {
		return activity.touchY;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setTouchDown(HtmlModeActivity activity, boolean down) {
		activity.touchDown = down;
	}

	/** A bar moves only while a finger is down on it. */
	public static boolean isDraggable(HtmlModeActivity activity) {
		return activity.touchDown;
	}

	/** The lowest that a dragged bar may reach: the bottom of the page. */
	public static int getMaxY(HtmlModeActivity activity) {
		// 0 until the root has been laid out.
		return activity.root.getHeight();
	}

	public static void setUploadMessage(HtmlModeActivity activity, ValueCallback message) {
		activity.uploadMessage = message;
	}

	public static ValueCallback getUploadMessage(HtmlModeActivity activity) {
		return activity.uploadMessage;
	}
}
