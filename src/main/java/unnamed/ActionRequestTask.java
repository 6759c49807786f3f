package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;

/**
 * Sends the action's parameters to the server path (a confirmed receipt, a product put in the cart),
 * shows the server's message and refreshes the screen that offered the action.
 */
public final class ActionRequestTask extends AsyncTask {
	private Context context;
	private ListItem actionItem;
	private String path;
	private LoadingDialog loadingDialog;

	public ActionRequestTask(Context context, ListItem actionItem, String path) {
		this.context = context;
		this.actionItem = actionItem;
		this.path = path;
		// The constructor shows the dialog, so the task is built on the UI thread.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	protected final Object doInBackground(Object[] params) {
		try {
			// actionParam goes into the query as given. Only the answer's StatusInfo is kept.
			return new StatusResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + path + "." + ApiParams.ext
					+ "?" + actionItem.actionParam + ApiParams.getCommonParams(context), 0, false, false).getObject("StatusInfo"));
		} catch (Exception e) {
			// Any failure gives null, which onPostExecute shows as the network error.
			e.printStackTrace();
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		loadingDialog.dismiss();
		// The message shows whether the request succeeded or not. A null result passes a null
		// status, so no action buttons appear.
		ActionNavigator.showError((Activity) context, result == null ? context.getString(R.string.message_network_error) : ((StatusResult) result).message, (StatusResult) result);
		// The refresh runs only on success and only when the screen has a handler. On that path,
		// context is cast to BaseActivity.
		if (result != null && ((StatusResult) result).success && ((BaseActivity) context).refreshHandler != null) {
			((BaseActivity) context).refreshHandler.handle();
		}
	}
}
