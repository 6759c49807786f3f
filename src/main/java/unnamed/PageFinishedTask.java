package unnamed;

import cn.zhui.client2821106.R;

/**
 * After a page of the inner web view loads: its title in the title bar and the forward icon's state.
 */
final class PageFinishedTask implements Runnable {
	private final InnerWebViewClient client;

	PageFinishedTask(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		new TitleCallback(client.webView).handle();
		// Shows goforward only when the web view has a page to go forward to. Otherwise it shows
		// goforward2.
		client.webView.forward.setImageResource(client.webView.webView.canGoForward() ? R.drawable.goforward : R.drawable.goforward2);
	}
}
