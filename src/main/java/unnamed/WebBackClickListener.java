/*
 * Goes back one page in the inner web view's WebView, or finishes the activity when the WebView
 * has no back history.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.InnerWebView;

public final class WebBackClickListener implements View.OnClickListener {
	
	private InnerWebView view;
	
	public WebBackClickListener(InnerWebView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View view) {
		if (this.view.webView.canGoBack()) {
			this.view.webView.goBack();
			// After stepping back, the forward icon becomes goforward if historyforward holds more
			// than one entry or the WebView can go forward; otherwise it becomes goforward2.
			if (this.view.historyforward.size() > 1 || this.view.webView.canGoForward()) {
				this.view.forward.setImageResource(R.drawable.goforward);
				return;
			} else {
				this.view.forward.setImageResource(R.drawable.goforward2);
				return;
			}
		} else {
			this.view.context.finish();
			return;
		}
	}
}
