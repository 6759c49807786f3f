/*
 * Runs the Cordova web view behind a splash. onCreate makes two fresh one-count latches and the
 * splash root, builds the fade-out task and starts a SplashState thread. Other classes drive the
 * splash and the web view through the static helpers, which wrap init, loadUrl and Cordova's
 * appView.
 */
package cn.zhui.client2821106;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;

import java.util.concurrent.CountDownLatch;

import unnamed.FadeOutRunnable;
import unnamed.HtmlModeConfig;
import unnamed.SplashState;

/**
 * HTML mode on Cordova: the splash from the server, then the web view with the app's plugin and
 * the start page of the intent's "url".
 */
public class PhoneGap extends CordovaActivity {
	/**
	 * Both latches are static, so each onCreate replaces them and the static getters return those
	 * of the newest screen.
	 */
	private static CountDownLatch splashLatch;
	private static CountDownLatch imageLatch;
	public final Handler handler = new Handler();
	public HtmlModeConfig splashConfig;
	private FrameLayout splashRoot;
	private LinearLayout splashLayout;
	private ImageView splashImage;
	private Runnable hideSplashTask;
	private boolean imageShown;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With a count of one, a single countDown releases every thread waiting on the latch.
		splashLatch = new CountDownLatch(1);
		imageLatch = new CountDownLatch(1);
		splashRoot = new FrameLayout(this);
		hideSplashTask = new FadeOutRunnable(this);
		// The thread is started only after both latches and the fade-out task are in place.
		new Thread(new SplashState(this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records this screen as the one in front each time it resumes, for dialogs opened from
		// background code.
		MyApplication.currentContext = this;
	}

	public static CountDownLatch getSplashLatch() {
		return splashLatch;
	}

	public static CountDownLatch getImageLatch() {
		return imageLatch;
	}

	public static Runnable getHideSplashTask(PhoneGap gap) {
		return gap.hideSplashTask;
	}

	public static void setImageShown(PhoneGap gap, boolean shown) {
		gap.imageShown = shown;
	}

	public static void initAppView(PhoneGap gap) {
		gap.init();
	}

	public static CordovaWebView getAppView(PhoneGap gap) {
		return gap.appView;
	}

	public static void loadStartUrl(PhoneGap gap, String url) {
		gap.loadUrl(url);
	}

	public static FrameLayout getSplashRoot(PhoneGap gap) {
		return gap.splashRoot;
	}

	public static void setSplashLayout(PhoneGap gap, LinearLayout layout) {
		gap.splashLayout = layout;
	}

	public static LinearLayout getSplashLayout(PhoneGap gap) {
		return gap.splashLayout;
	}

	public static void setSplashImage(PhoneGap gap, ImageView image) {
		gap.splashImage = image;
	}

	public static ImageView getSplashImage(PhoneGap gap) {
		return gap.splashImage;
	}
}
