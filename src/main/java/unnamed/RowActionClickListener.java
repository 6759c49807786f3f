package unnamed;

import android.view.View;

/**
 * Runs the action of a comment row (the user's own comment: delete) on a worker thread.
 */
final class RowActionClickListener implements View.OnClickListener {
	final DetailCommentAdapter adapter;
	final CommentInfo item;
	final int position;

	RowActionClickListener(DetailCommentAdapter adapter, CommentInfo item, int position) {
		this.adapter = adapter;
		this.item = item;
		// position is the row's index when the row was bound.
		this.position = position;
	}

	public final void onClick(View view) {
		// Each click starts a new thread to keep the work off the UI thread, so repeated clicks
		// start more threads.
		new Thread(new ActionRunnable(this)).start();
	}
}
