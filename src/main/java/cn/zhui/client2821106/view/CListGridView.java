/*
 * Shows a grid for one action item, three items to a row, with a text list of categories, loading
 * each page on a background thread. reload resets to page 1 and starts a thread over the shared
 * load runnable; postLoadResult then posts the display work to the UI handler. A failed page goes
 * to showStatusDialog, which lists the status's actions and, unless the server forbids it, a
 * retry. The scroll, selection, refresh and dialog listeners, each given this view, read and
 * change its page index, loading flag, reset flag and stored page through the static accessors.
 * selectAction followed by openSelectedAction switches the grid to another category and reloads it
 * from page 1.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ListPage;
import unnamed.GridDialogClickListener;
import unnamed.GridFetchRunnable;
import unnamed.GridLoadCallback;
import unnamed.GridLoadRunnable;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.GridSelectionListener;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.NoOpTouchListener;
import unnamed.StatusResult;
import unnamed.TextListAdapter;

/**
 * A grid action: its photos (or its images, that open lists of their own) three to a row, the text
 * list of its categories, and the next page loaded when the grid is scrolled to its end.
 */
public class CListGridView extends LinearLayout {
	/**
	 * Bound to the thread that builds the view, so posted runnables run there rather than on the
	 * load thread.
	 */
	private final Handler uiHandler = new Handler();
	private final ArrayList photoItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private final ArrayList categories = new ArrayList();
	/**
	 * One runnable for every load; reload starts a fresh Thread over it each time.
	 */
	private final GridFetchRunnable loadRunnable = new GridFetchRunnable(this);
	private BaseActivity activity;
	private ListItem actionItem;
	private ListPage pageData;
	private GridView gridView;
	private ListView textList;
	private LoadingDialog loadingDialog;
	private int itemWidth;
	private int pageIndex = 1;
	/**
	 * Starts at -1, before any position is stored through setLastFirstVisible.
	 */
	private int lastFirstVisible = -1;
	/**
	 * Starts at -1, meaning no category chosen; selectAction sets it.
	 */
	private int selectedIndex = -1;
	private boolean loading;
	private boolean resetList = true;
	private boolean firstLoad = true;

	public CListGridView(BaseActivity activity, ListItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		inflate(activity, R.layout.clistgrid, this);
		setLayoutParams(new LayoutParams(-1, -1));
		gridView = (GridView) findViewById(R.id.grid);
		textList = (ListView) findViewById(R.id.grid_categories);
		// A third of the screen width in whole pixels: 1080 gives 360, 1000 gives 333.
		itemWidth = activity.getResources().getDisplayMetrics().widthPixels / 3;
		gridView.setOnScrollListener(new GridScrollListener(this));
		gridView.setOnItemSelectedListener(new GridSelectionListener(this));
		gridView.setOnTouchListener(new NoOpTouchListener(this));
		loadingDialog = LoadingDialog.create(activity);
		// Replaces any refresh hook the activity had, so its refreshes go to this grid.
		activity.refreshHandler = new GridRefreshCallback(this);
		reload(this);
	}

	/** Shows the categories of a first page in the text list. */
	public void initCategoryList(ArrayList list) {
		// Cleared first so a new list replaces the old categories instead of adding to them.
		categories.clear();
		categories.addAll(list);
		textList.setAdapter(new TextListAdapter(this, categories));
		// Hidden when the list is empty, shown otherwise.
		textList.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
	}

	public static void updateCategoryList(CListGridView grid, ArrayList list) {
		// An empty list leaves the current categories shown, so a category's pages keep the list
		// they were picked from.
		if (!list.isEmpty()) {
			grid.initCategoryList(list);
		}
	}

	/** The status of a page that failed: its actions, and retry unless the server forbids it. */
	public void showStatusDialog(Context context, StatusResult status) {
		// The load dialog is closed first, so it does not stay over the status dialog.
		loadingDialog.dismiss();
		// One slot per status action, plus one for retry unless noRetry is set: two actions with
		// retry allowed give three options, retry at index 2.
		CharSequence[] options = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++) {
			options[i] = ((ListItem) status.actions.get(i)).title;
		}
		if (!status.noRetry) {
			// Retry always takes the last slot, after every action.
			options[options.length - 1] = context.getString(R.string.retry);
		}
		// The click listener is given the same options array, the status and the context.
		new AlertDialog.Builder(context).setTitle(status.message)
				.setItems(options, new GridDialogClickListener(this, status, context, options)).show();
	}

	/** Loads the first page anew, replacing what is shown. */
	public static void reload(CListGridView grid) {
		// Reset before the thread starts, so the load runnable sees page 1 and clears the old
		// items.
		grid.pageIndex = 1;
		grid.resetList = true;
		grid.loadingDialog.show();
		new Thread(grid.loadRunnable).start();
	}

	public static void selectAction(CListGridView grid, ListItem item) {
		// Becomes -1 when the item is not one of the categories.
		grid.selectedIndex = grid.categories.indexOf(item);
		grid.actionItem = item;
	}

	/** Shows the selected category's photos. */
	public static void openSelectedAction(CListGridView grid) {
		((BaseAdapter) grid.textList.getAdapter()).notifyDataSetChanged();
		// The text list is redrawn before reload fetches page 1 of the action set by selectAction.
		reload(grid);
	}

	/** Shows a loaded page on the UI thread; from then on a resume passes it to the activity again. */
	public static void postLoadResult(CListGridView grid) {
		// Set on every loaded page, replacing the hook the previous page set.
		grid.activity.resumeHandler = new GridLoadCallback(grid);
		grid.uiHandler.post(new GridLoadRunnable(grid));
	}

	public static BaseActivity getBaseActivity(CListGridView grid) {
		return grid.activity;
	}

	public static ListItem getActionItem(CListGridView grid) {
		return grid.actionItem;
	}

	public static String getExtraParam(CListGridView grid) {
		return "";
	}

	public static GridView getGridView(CListGridView grid) {
		return grid.gridView;
	}

	public static ArrayList getPhotoItems(CListGridView grid) {
		return grid.photoItems;
	}

	public static ArrayList getImageItems(CListGridView grid) {
		return grid.imageItems;
	}

	public static int getItemWidth(CListGridView grid) {
		return grid.itemWidth;
	}

	public static GridFetchRunnable getLoadRunnable(CListGridView grid) {
		return grid.loadRunnable;
	}

	public static LoadingDialog getLoadingDialog(CListGridView grid) {
		return grid.loadingDialog;
	}

	public static Handler getUiHandler(CListGridView grid) {
		return grid.uiHandler;
	}

	public static ListPage getPageData(CListGridView grid) {
		return grid.pageData;
	}

	public static void setPageData(CListGridView grid, ListPage data) {
		grid.pageData = data;
	}

	public static int getPageCount(CListGridView grid) {
		// Reads the stored page's pager, so setPageData must have run first or this fails on null.
		return grid.pageData.pager.pageCount;
	}

	public static int getPageIndex(CListGridView grid) {
		return grid.pageIndex;
	}

	public static void setPageIndex(CListGridView grid, int index) {
		grid.pageIndex = index;
	}

	public static void incrementPageIndex(CListGridView grid) {
		grid.pageIndex++;
	}

	public static int getLastFirstVisible(CListGridView grid) {
		return grid.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridView grid, int index) {
		grid.lastFirstVisible = index;
	}

	public static int getSelectedIndex(CListGridView grid) {
		return grid.selectedIndex;
	}

	public static boolean isLoading(CListGridView grid) {
		return grid.loading;
	}

	public static void setLoading(CListGridView grid, boolean loading) {
		grid.loading = loading;
	}

	public static boolean isResetList(CListGridView grid) {
		return grid.resetList;
	}

	public static void setResetList(CListGridView grid, boolean reset) {
		grid.resetList = reset;
	}

	public static void setFirstLoad(CListGridView grid, boolean first) {
		grid.firstLoad = first;
	}
}
