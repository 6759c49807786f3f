package unnamed;

import android.view.View;

/**
 * Asks the server whether a newer version exists.
 */
final class CheckUpdateListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	CheckUpdateListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Every click starts a new thread, so repeated clicks send repeated checks.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
