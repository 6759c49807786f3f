/*
 * Shows a paged gallery for one action item, loading each page off the UI thread. The constructor
 * inflates the layout, wires the item click listener and the activity's refresh hook, then calls
 * refresh. refresh resets to page 1, shows the progress dialog and starts the load task on a new
 * thread. onDataLoaded posts the display work to the handler so it runs on the thread that built
 * the view. The load task and the listeners, each given this view, reach its page number, result,
 * lists and flags through the static accessors, so those fields are state they all share.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionNavigator;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GallerySelectionListener;
import unnamed.ListPage;
import unnamed.GalleryUpdateTask;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.StatusResult;

/**
 * A gallery action: its header and its photos (or images) side by side, one selected at a time; the
 * next page loads when the last loaded one is selected.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Bound to the thread that builds the view, so anything posted to it runs there and not on the
	 * load thread.
	 */
	public final Handler handler = new Handler();
	/**
	 * Filled only by other classes, through getItems; this class never adds to it itself.
	 */
	private final ArrayList items = new ArrayList();
	private final ArrayList images = new ArrayList();
	/**
	 * The same task object serves every load; refresh starts a new Thread over it each time.
	 */
	private final GalleryLoadTask loadTask = new GalleryLoadTask(this);
	private final BaseActivity activity;
	private final ListItem actionItem;
	private ListPage result;
	private Gallery gallery;
	private TextView headerView;
	private LoadingDialog progressDialog;
	/**
	 * Page numbers start at 1; refresh sets it back to 1 and nextPage adds one.
	 */
	private int page = 1;
	private boolean loading;
	/**
	 * Starts true, matching what the constructor's first refresh sets anyway.
	 */
	private boolean refreshing = true;
	private boolean initialLoad = true;

	public CListGalleryView(BaseActivity activity, ListItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		inflate(activity, R.layout.clistgallery, this);
		// -1 is MATCH_PARENT, so the gallery fills its parent both ways.
		setLayoutParams(new LayoutParams(-1, -1));
		gallery = (Gallery) findViewById(R.id.gallery);
		headerView = (TextView) findViewById(R.id.gallery_header);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		progressDialog = LoadingDialog.create(activity);
		// Replaces any refresh hook the activity had, so later refreshes go to this gallery.
		activity.refreshHandler = new GalleryLoadCallback(this);
		// The first load starts at once, with the dialog shown while it runs.
		refresh(this);
	}

	/** Loads the first page anew, replacing what is shown. */
	public static void refresh(CListGalleryView view) {
		// Reset before the thread starts, so the task sees page 1 when it runs.
		view.page = 1;
		view.refreshing = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Shows the loaded page on the UI thread; the first page also starts the selection's paging. */
	public static void onDataLoaded(CListGalleryView view) {
		// Both runnables go to one handler and run in posting order, so the update comes before
		// the listener setup.
		view.handler.post(new GalleryUpdateTask(view));
		// Only page 1 installs the selection listener and the activity's resume hook; later pages
		// keep using those.
		if (view.page == 1) {
			view.handler.post(() -> {
				// The result is read when this runnable runs, not when it is posted.
				view.gallery.setOnItemSelectedListener(new GallerySelectionListener(view, view.result));
				view.activity.resumeHandler = new GalleryRefreshCallback(view);
			});
		}
	}

	public void showStatus(Context context, StatusResult status) {
		ActionNavigator.showError(activity, status.message, status);
	}

	/** Shows the header of the first page, over the gallery that was empty till now. */
	public void showEmpty(String header) {
		headerView.setText(header);
	}

	public static void updateHeader(CListGalleryView view, String header) {
		view.headerView.setText(header);
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ListItem getSourceUrl(CListGalleryView view) {
		return view.actionItem;
	}

	public static String getQuery(CListGalleryView view) {
		return "";
	}

	public static Gallery getGalleryWidget(CListGalleryView view) {
		return view.gallery;
	}

	public static ArrayList getItems(CListGalleryView view) {
		return view.items;
	}

	public static ArrayList getImages(CListGalleryView view) {
		return view.images;
	}

	public static GalleryLoadTask getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	public static LoadingDialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static ListPage getResult(CListGalleryView view) {
		return view.result;
	}

	public static void setResult(CListGalleryView view, ListPage result) {
		view.result = result;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void nextPage(CListGalleryView view) {
		view.page++;
	}

	/**
	 * Reads the pager of the stored result, so setResult must have run first or this fails on
	 * null.
	 */
	public static int getPageCount(CListGalleryView view) {
		return view.result.pager.pageCount;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(CListGalleryView view) {
		return view.refreshing;
	}

	public static void setRefreshing(CListGalleryView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setInitialLoad(CListGalleryView view, boolean initial) {
		view.initialLoad = initial;
	}
}
