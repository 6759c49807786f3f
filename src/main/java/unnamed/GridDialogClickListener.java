/*
 * Routes a choice from a status dialog's option list. Indexes below the action count open that
 * action through ActionNavigator, and the index just past them starts a fresh load of the grid.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2821106.view.CListGridView;

public final class GridDialogClickListener implements
		DialogInterface.OnClickListener {
	private CListGridView grid;
	private StatusResult status;
	private Context context;
	private CharSequence[] options;

	public GridDialogClickListener(CListGridView gridView,
			StatusResult status, Context context,
			CharSequence[] options) {
		this.grid = gridView;
		this.status = status;
		this.context = context;
		this.options = options;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Example: with three actions, choices 0 to 2 open an action, choice 3 reloads unless
		// noRetry is set, and later choices start neither.
		if (which < this.status.actions.size()) {
			ActionNavigator.open(this.context,
					(ListItem) this.status.actions.get(which), null);
		} else if ((which == this.status.actions.size())
				&& (!this.status.noRetry))
			new Thread(CListGridView.getLoadRunnable(this.grid)).start();
		else {
			CharSequence[] items = this.options;
		}
	}
}
