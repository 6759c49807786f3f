package unnamed;

/**
 * Records the section that a link reloads in the content's history and shows the loading dialog.
 */
final class LoadStartRunnable implements Runnable {
	private final ContentWebViewClient client;

	LoadStartRunnable(ContentWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		// A new load drops the forward history, then pushes the current NavID onto the back stack.
		client.contentView.historyforward.clear();
		client.contentView.historyback.push(new HistoryEntry(client.contentView.NavID, true, false));
		client.contentView.progressDialog.show();
	}
}
