package unnamed;

import android.widget.Toast;

/**
 * Tells on the UI thread that the inner web view could not load its page.
 */
final class ReceivedErrorTask implements Runnable {
	private final InnerWebViewClient client;
	private final String description;

	ReceivedErrorTask(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		// Toasts need the UI thread. The text is the web view's own error description.
		Toast.makeText(client.webView.context, description, Toast.LENGTH_LONG).show();
	}
}
