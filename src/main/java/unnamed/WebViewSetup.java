package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

/**
 * Sets up HtmlModeActivity's web view (script on, links kept inside, touches that bring the bars
 * back, the file chooser) and loads the start page.
 */
final class WebViewSetup implements Runnable {
	final HtmlModeLoader loader;

	WebViewSetup(HtmlModeLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.activity.webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient makes the web view load links itself instead of handing them to
		// another app.
		loader.activity.webView.setWebViewClient(new WebViewClient());
		loader.activity.webView.setOnTouchListener(new HtmlTouchListener(this));
		loader.activity.webView.setWebChromeClient(new HtmlFileChooserClient(this, new WebChromeClient()));
		// The page loads last, after the clients are set, so the first page already goes through
		// them.
		loader.activity.webView.loadUrl(loader.activity.getIntent().getStringExtra("url"));
	}
}
