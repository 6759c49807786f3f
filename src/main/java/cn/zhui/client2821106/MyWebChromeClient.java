package cn.zhui.client2821106;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome client of the app's web views: shows the page's load progress in the hosting screen,
 * hands titles and progress on to the client it wraps, and offers the file chooser that subclasses
 * open.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient origin;

	public MyWebChromeClient(WebChromeClient origin) {
		this.origin = origin;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only BaseActivity hosts get the progress display. Other hosts just have the call passed
		// on.
		if (view.getContext() instanceof BaseActivity) {
			// Counts as loading until progress reaches 100.
			BaseActivity.setLoading((BaseActivity) view.getContext(), newProgress < 100);
			BaseActivity.setProgressValue((BaseActivity) view.getContext(), newProgress);
		}
		// origin may be null, in which case nothing is passed on.
		if (origin != null) {
			origin.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (origin != null) {
			origin.onReceivedTitle(view, title);
		}
	}

	/** A page's file input: the chooser's result comes back through the activity with request code 1. */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	/**
	 * Every overload has the same empty body. A subclass overrides whichever one it needs.
	 */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}
}
