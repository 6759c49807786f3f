package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2821106.R;

/**
 * Asks whether to delete the user's comment; yes deletes it on the server on a new thread.
 */
final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentInfo item;
	final int position;

	CommentDeleteClickListener(CommentAdapter adapter, CommentInfo item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The delete runs on a new thread only after the user confirms; cancel goes to a listener
		// built on the adapter's view.
		new AlertDialog.Builder(adapter.activity).setMessage(R.string.delete_comment_confirm)
				.setPositiveButton(R.string.delete, (dialog, which) -> new Thread(new CommentDeleteTask(this)).start())
				.setNegativeButton(R.string.cancel, new CommentDismissClickListener(adapter.view)).show();
	}
}
