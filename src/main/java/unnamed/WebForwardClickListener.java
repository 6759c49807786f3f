/*
 * Moves the inner WebView one page forward when it can; otherwise the click does nothing and the
 * forward icon is left as it is.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.InnerWebView;

public final class WebForwardClickListener implements View.OnClickListener {

	private InnerWebView view;

	public WebForwardClickListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		if (this.view.webView.canGoForward()) {
			this.view.webView.goForward();
			return;
		}
	}
}
