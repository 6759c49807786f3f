package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.component.LayoutRelative;

/**
 * Opens the screen of an action (the user's receiver addresses, 262, after they load): in mode 1
 * for a result (request code 60234), else as ActionNavigator opens it.
 */
public final class ActionLoadTask extends AsyncTask {
	private Context context;
	private ListItem action;
	private int mode;
	private InnerItem innerItem;

	public ActionLoadTask(Context context, ListItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	/**
	 * Nothing is loaded in the background. All the work is in onPostExecute, on the UI thread.
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (action.actionType == 262) { // the user's receiver addresses, loaded and shown as page type 210
			// Type 262 goes through ActionLaunchTask whatever the mode, so it is never started for
			// a result.
			new ActionLaunchTask(context, action, mode, innerItem, null, null).execute();
		} else if (mode == 1) {
			((Activity) context).startActivityForResult(ActionNavigator.intentFor(context, action, innerItem), 60234);
		} else {
			// Any mode other than 1 opens the action the same way.
			ActionNavigator.open(context, action, innerItem);
		}
	}
}
