/*
 * Shows a paged list for one request, with an optional category list beside it. setup installs the
 * adapter over the shared items list, then either binds a page it is given or runs this view as a
 * Runnable on a new thread. That thread's run loads the current page and posts bindResult back
 * through the handler. bindResult rewrites items and categories, records pageCount and clears the
 * loading flag. The static accessors let other classes move page, refreshing and selection before
 * starting the next load. setup must come before any load, since bindResult notifies the adapter
 * that setup creates.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionCallback;
import unnamed.ActionListAdapter;
import unnamed.ActionNavigator;
import unnamed.ApiClient;
import unnamed.CListAdapter;
import unnamed.ListPage;
import unnamed.GalleryScrollListener;
import unnamed.ListItem;
import unnamed.ScrollListener;
import unnamed.TextListItem;

/**
 * A list action: its categories, the rows of its pages with their action buttons, a "more" row
 * while pages remain, and the next page loaded when the list is scrolled to its end.
 */
public class CListView extends LinearLayout implements AbsListView.OnScrollListener, Runnable {
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ListItem request;
	private ListPage result;
	/**
	 * The rows the list adapter shows: page images plus, while pages remain, a trailing
	 * TextListItem "more" row. The adapter holds this same list, so the list is changed in place
	 * and never replaced.
	 */
	private final ArrayList items = new ArrayList();
	private final ArrayList categories = new ArrayList();
	private ListView listView;
	private ListView categoryView;
	private View footerView;
	private View emptyView;
	private ActionListAdapter listAdapter;
	private ActionCallback adapterCallback;
	private final ScrollListener scrollListener = new GalleryScrollListener(this);
	/**
	 * page is the page to load next, counting from 1. pageCount comes from the last bound result,
	 * and page reaching pageCount means no "more" row is added.
	 */
	private int page = 1;
	private int pageCount = 1;
	private int selectedIndex = -1;
	private int lastScrollIndex = -1;
	private boolean loading;
	/**
	 * Starts true so the first bound page replaces rather than appends; getPageData sets it back
	 * to true, and setRefreshing turns it off for appended pages.
	 */
	private boolean refreshing = true;

	public CListView(Context context) {
		super(context);
		inflate(context, R.layout.clist, this);
		setLayoutParams(new LayoutParams(-1, -1));
		listView = (ListView) findViewById(R.id.clist_list);
		categoryView = (ListView) findViewById(R.id.clist_categories);
		footerView = findViewById(R.id.clist_footer);
		emptyView = findViewById(R.id.textnone);
		listView.setOnScrollListener(this);
	}

	/** Shows the request's list: the page given, or the first page loaded from the server. */
	public void setup(BaseActivity activity, ListItem request, ListPage result) {
		this.activity = activity;
		this.request = request;
		listAdapter = new ActionListAdapter(this, activity, adapterCallback, items);
		listView.setAdapter(listAdapter);
		if (result != null) {
			this.result = result;
			bindResult(this, activity, result);
		} else {
			BaseActivity.setLoading(activity, true);
			new Thread(this).start();
		}
	}

	/** Loads the page on this thread, then shows it or the error on the UI thread. */
	@Override
	public void run() {
		// On success the flag stays true until bindResult runs on the UI thread, so isLoading also
		// covers the gap between the download and the bind.
		loading = true;
		try {
			result = ApiClient.loadListPage(activity, request, "", page, 0, "");
			handler.post(() -> bindResult(this, activity, result));
		} catch (Exception e) {
			loading = false;
			handler.post(() -> showError(e));
		}
	}

	private void showError(Exception e) {
		BaseActivity.setLoading(activity, false);
		footerView.setVisibility(View.GONE);
		// Retry reruns the same request and page on a new thread; cancel finishes the activity.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.request_failed)
				.setMessage(e.getMessage())
				.setPositiveButton(R.string.retry, (dialog, which) -> new Thread(this).start())
				.setNegativeButton(R.string.cancel, (dialog, which) -> activity.finish()).show();
	}

	/** Shows a loaded page: its rows after those shown (or instead of them on a refresh) and its categories. */
	public static void bindResult(CListView view, BaseActivity activity, ListPage result) {
		BaseActivity.setLoading(activity, false);
		view.footerView.setVisibility(View.GONE);
		view.loading = false;
		// A failed status leaves items, pageCount and categories as they were; the indicator,
		// footer and loading flag are already cleared above.
		if (!result.status.success) {
			ActionNavigator.showError(activity, result.status.message, result.status);
			return;
		}
		view.pageCount = result.pager.pageCount;
		// Example with pageCount 3: page 1 while refreshing clears the rows, adds page 1's images
		// and a "more" row, since 1 < 3. Page 2 with refreshing off first drops that trailing row,
		// then adds page 2's images and a new "more" row. Page 3 adds no "more" row, because 3 is
		// not below 3.
		if (view.refreshing) {
			view.items.clear();
		} else if (!view.items.isEmpty() && view.items.get(view.items.size() - 1) instanceof TextListItem) {
			view.items.remove(view.items.size() - 1);
		}
		view.items.addAll(result.images);
		if (view.page < view.pageCount) {
			view.items.add(new TextListItem(activity.getString(R.string.text_add)));
		}
		// An empty category list keeps the categories already shown, so only pages that carry
		// categories replace them.
		if (!result.categories.isEmpty()) {
			view.categories.clear();
			view.categories.addAll(result.categories);
			view.categoryView.setAdapter(new CListAdapter(view, activity, view.categories));
			view.categoryView.setVisibility(View.VISIBLE);
		}
		view.listView.setVisibility(view.items.isEmpty() ? View.GONE : View.VISIBLE);
		view.emptyView.setVisibility(view.items.isEmpty() ? View.VISIBLE : View.GONE);
		((TextView) view.emptyView).setText(R.string.noitem);
		view.listAdapter.notifyDataSetChanged();
		activity.bindResult(result);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int count) {
		scrollListener.onScroll(firstVisible, visibleCount, count);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static ArrayList getItems(CListView view) {
		return view.items;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static ActionListAdapter getListAdapter(CListView view) {
		return view.listAdapter;
	}

	public static ActionCallback getAdapterCallback(CListView view) {
		return view.adapterCallback;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static View getEmptyView(CListView view) {
		return view.emptyView;
	}

	public static ListItem getRequest(CListView view) {
		return view.request;
	}

	/**
	 * Both return this view itself; a Thread started with it runs run, which loads the current
	 * page for the current request.
	 */
	public static Runnable getLoadRunnable(CListView view) {
		return view;
	}

	public static Runnable getLoadTask(CListView view) {
		return view;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static void setPage(CListView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListView view) {
		view.page++;
	}

	public static void prepareNextPage(CListView view) {
		nextPage(view);
	}

	/** Shows the progress of a reload from the first page. */
	public static void prepareReload(CListView view) {
		BaseActivity.setLoading(view.activity, true);
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static boolean isLastPage(CListView view) {
		return view.page >= view.pageCount;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setRefreshing(CListView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static int getLastScrollIndex(CListView view) {
		return view.lastScrollIndex;
	}

	public static void setLastScrollIndex(CListView view, int index) {
		view.lastScrollIndex = index;
	}

	public static int getSelectedIndex(CListView view) {
		return view.selectedIndex;
	}

	/** Makes the category the list's request. */
	public static void setSelectedItem(CListView view, ListItem item) {
		// Changes only the request and selection; getPageData must follow to load it.
		view.selectedIndex = view.categories.indexOf(item);
		view.request = item;
	}

	/** Loads the first page of the request anew. */
	public static void getPageData(CListView view, BaseActivity activity) {
		// Resets to page 1 with refreshing on, so the new request's rows replace the old ones. The
		// category adapter is notified so it can redraw the selection, which needs a category
		// adapter set by an earlier bindResult.
		view.page = 1;
		view.refreshing = true;
		((CListAdapter) view.categoryView.getAdapter()).notifyDataSetChanged();
		prepareReload(view);
		new Thread(view).start();
	}
}
