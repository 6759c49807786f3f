/*
 * Shows one module page inside a BaseActivity, either from page data handed in or from a fresh
 * load. setup builds a scroll view holding the module layout plus a hidden web view, and registers
 * action, refresh and resume callbacks on the activity. reload shows the loading dialog and runs
 * the load task on a new thread. displayPage posts a refresh task through the handler, so view
 * work happens on the thread that created this view. The static accessors give those task and
 * callback objects the view's private state, including the shared loading flag and the page data.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.ModulePageLayout;
import unnamed.ModuleDownloadConfirmListener;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageRefreshTask;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageRetryCallback;
import unnamed.ModulePageWebViewClient;
import unnamed.StatusResult;

/**
 * A module page in its activity: loads the page from the server on a thread and shows it, as its
 * modules' layout or as its HTML. The title bar's button and the Refresh menu load it again.
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private ListItem action;
	private ModulePage pageData;
	private boolean loading;
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private ModulePageLoadTask loadTask;
	private ScrollView contentLayout;
	private ModulePageLayout contentBuilder;
	private WebView webView;

	public ModulePageView(Context context) {
		super(context);
	}

	/** Shows the page, or loads it when none is given. */
	public void setup(BaseActivity activity, ListItem action, ModulePage page) {
		this.activity = activity;
		this.action = action;
		setOrientation(VERTICAL);
		contentLayout = new ScrollView(activity);
		contentBuilder = new ModulePageLayout(activity);
		contentLayout.addView(contentBuilder);
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		webView = new WebView(activity);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModuleDownloadConfirmListener(this));
		// Starts hidden, so the module layout is what shows until the web view is made visible.
		webView.setVisibility(GONE);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressDialog = LoadingDialog.create(activity);
		loadTask = new ModulePageLoadTask(this);
		// These overwrite the activity's action, refresh and resume handlers, so a page set up
		// later on the same activity takes them over.
		activity.actionHandler = new ModulePageReloadCallback(this);
		activity.refreshHandler = new ModulePageRetryCallback(this);
		activity.resumeHandler = new ModulePageRefreshCallback(this);
		if (page != null) {
			pageData = page;
			// With page data given, loading is set true before the refresh task runs.
			loading = true;
			// run() is called directly rather than posted, so the given page is shown before setup
			// returns.
			new ModulePageRefreshTask(this).run();
		} else {
			reload(this);
		}
	}

	/** Loads the page again from the server. */
	public static void reload(ModulePageView view) {
		// The dialog is shown on the calling thread before the load thread starts.
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Shows the loaded page on the UI thread. */
	public static void displayPage(ModulePageView view) {
		view.handler.post(new ModulePageRefreshTask(view));
	}

	/** Titles the activity with the page's title. */
	public static void updateView(ModulePageView view) {
		// Nothing changes when no page is loaded yet or its title is empty, so the bar keeps its
		// earlier title. The handler passed is the activity's current action handler, which setup
		// set to this page's reload callback.
		if (view.pageData != null && !view.pageData.title.equals("")) {
			view.activity.setTitleBar(view.pageData.title, view.activity.actionHandler);
		}
	}

	/** The server refused the page: its message with its actions and, unless it says no, Retry. */
	public void showResultDialog(Context context, StatusResult result) {
		progressDialog.dismiss();
		loading = false;
		// Retry takes one extra slot after the server's actions. With two actions and retry
		// allowed, count is 3 and Retry sits at index 2. With noRetry set, count is 2 and there is
		// no extra slot.
		int count = result.actions.size() + (result.noRetry ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = ((ListItem) result.actions.get(i)).title;
		}
		if (!result.noRetry) {
			items[count - 1] = context.getString(cn.zhui.client2821106.R.string.retry);
		}
		// The click listener receives the same result and label array that the dialog was built
		// from.
		new AlertDialog.Builder(context).setTitle(result.message)
				.setItems(items, new ModulePageItemClickListener(this, result, context, items)).show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static ModulePageLayout getContentBuilder(ModulePageView view) {
		return view.contentBuilder;
	}

	public static ScrollView getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLoadTask getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	/**
	 * Returns the same handler as getUiHandler. Tasks posted through either run on the thread that
	 * created this view.
	 */
	public static Handler getMainHandler(ModulePageView view) {
		return view.handler;
	}

	public static Handler getUiHandler(ModulePageView view) {
		return view.handler;
	}

	public static String getModuleId(ModulePageView view) {
		return view.action.moduleId;
	}

	public static String getModuleUrl(ModulePageView view) {
		return view.action.actionParam;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage page) {
		view.pageData = page;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	/**
	 * This flag is read and written by the task and callback objects through these two accessors.
	 * It is also set in setup and cleared in showResultDialog.
	 */
	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}
}
