/*
 * Click handler that reloads the current page of the inner web view's WebView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.InnerWebView;

public final class WebReloadClickListener implements View.OnClickListener {
	private InnerWebView view;

	public WebReloadClickListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		this.view.webView.reload();
	}
}
