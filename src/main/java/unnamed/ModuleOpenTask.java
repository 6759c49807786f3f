package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.ModulePageView;

/**
 * Background task for opening up module(s)
 *
 */
public final class ModuleOpenTask extends AsyncTask {
	/**
	 * Context
	 */
	private Context context;

	/**
	 * Intent
	 */
	private Intent intent;

	/**
	 * Module
	 */
	private ModulePage modulePage;

	/**
	 * Action
	 */
	private ListItem action;

	/**
	 * Intent / Layout Mode
	 */
	private int mode;

	/**
	 * Loading indicator
	 */
	private LoadingDialog progressDialog;

	/**
	 * Inner item for extensions
	 */
	private InnerItem innerItem;

	/**
	 * Layout relative view
	 */
	private LayoutRelative container;

	/**
	 * Layout relative view layout params
	 */
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * Extra query parameter(s)
	 */
	private String extra;

	/**
	 * Runs off the UI thread. The result is null when the fetch failed.
	 */
	protected final Object doInBackground(Object[] params) {
		return loadModule();
	}

	/**
	 * After the module has been fetched, opens it or shows an error message.
	 */
	 protected final void onPostExecute(Object result) {
		 ModulePage result_module = (ModulePage) result;
		 
		 // The module is null if loading it failed
		 if (modulePage != null) {
			 // Invalid response status, just show its message
			 if (modulePage.status.success) {
				 // A negative mode embeds the module in the container. Otherwise it opens in a new
				 // BaseActivity.
				 if (mode >= 0) {
					 // Open the module in a new activity
					 intent = new Intent(context, BaseActivity.class);
					 intent.putExtra("ModulePage", modulePage);

					 intent.putExtra("ActionItem", action);
					 intent.putExtra("ZID", action.zid);
					 intent.putExtra("ActionID", action.actionId);
					 intent.putExtra("SourceID", action.sourceId);
					 intent.putExtra("ActionParam", action.actionParam);
					 intent.putExtra("InnerItem", innerItem);

					 // Without keepHistory, the opened screen is dropped from the back stack once
					 // left.
					 if (!action.keepHistory) {
						 intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					 }

					 // Mode 0 starts the activity plainly. Mode 1 starts it for result with
					 // request code 60234. Other positive modes build the intent but launch
					 // nothing.
					 if (mode == 0) {
						 context.startActivity(intent);
					 } else if (mode == 1) {
						 ((Activity) context).startActivityForResult(intent, 60234);
					 }

				 } else {
					 // The embedded view uses the layout params given to the constructor.
					 ModulePageView mpv = new ModulePageView(context);
					 mpv.setLayoutParams(layoutParams);
					 mpv.setup((BaseActivity) context, action, modulePage);
					 container.addView(mpv);
				 }
			 } else {
				 ActionNavigator.showError((Activity) context, modulePage.status.message, modulePage.status);
			 }
		} else {
			 ActionNavigator.showError((Activity) context, context.getString(R.string.message_network_error), null);
		 }

		 // The dialog is dismissed on every path, after any message is shown.
		 progressDialog.dismiss();

		 super.onPostExecute(result_module);
	 }

	/**
	 * C'tor
	 *
	 * @param c
	 *            Context
	 * @param action
	 *            Module action
	 * @param extra
	 *            Extra query parameter(s)
	 * @param m
	 *            Launch mode
	 * @param innerItem
	 *            Inner item
	 * @param container
	 *            Layout container
	 * @param params
	 *            Layout parameters
	 */
	public ModuleOpenTask(Context c, ListItem action, String extra, int m, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		context = c;
		this.action = action;
		mode = m;
		this.innerItem = innerItem;
		this.container = container;
		layoutParams = params;
		this.extra = extra;
		// The dialog is shown at construction, before the task executes.
		progressDialog = LoadingDialog.create(c);
		progressDialog.show();
	}

	/**
	 * Load the module.
	 *
	 * @return the module instance if it has been loaded successfully, otherwise null.
	 */
	private ModulePage loadModule() {
		// Get the module we need to open up.
		try {
			// extra is appended directly to actionParam. On any exception modulePage stays null,
			// which later shows the network error message.
			modulePage = ApiClient.fetchModule(context, action.moduleId, action.actionParam + extra);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return modulePage;
	}
}
