/*
 * Builds the list and its footer row in code and loads pages on background threads by starting
 * task objects built with this view. Every load shows the loading dialog before its thread starts,
 * and finishLoad hides it and sets the footer text from the list's lastPage flag. The static
 * accessors give the tasks the page counters, items, adapter, handler and list.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.MyListView;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicLoadTask;
import unnamed.FriendDynamicPagingTask;
import unnamed.FriendDynamicRefreshRunnable;
import unnamed.LoadingDialog;

/**
 * The friends' feed: their posts, newest first, 20 a page; the row under the list loads the next
 * page, the Refresh menu item the first again.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	private final Handler handler = new Handler();
	private final BaseActivity activity;
	private final MyListView listView;
	private final TextView moreView;
	private final LoadingDialog progressDialog;
	private final FriendDynamicAdapter adapter;
	private ArrayList items = new ArrayList();
	private int currentPage = 1;
	private int totalPages = 1;

	public WeShopFriendDynamicView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// -1 is MATCH_PARENT, so the view fills its parent in both directions.
		setLayoutParams(new LayoutParams(-1, -1));
		listView = new MyListView(activity, null);
		moreView = new TextView(activity);
		moreView.setPadding(0, 24, 0, 24);
		moreView.setOnClickListener(v -> {
			// On the last page the click posts a refresh to the handler instead of paging.
			if (listView.lastPage) {
				handler.post(new FriendDynamicRefreshRunnable(this));
			} else {
				// The page is raised on the click's thread before the paging task starts, so the
				// task finds the page to fetch: after page 1 it sees 2.
				currentPage++;
				load(new FriendDynamicPagingTask(this));
			}
		});
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(moreView);
		adapter = new FriendDynamicAdapter(this, activity, items);
		listView.setAdapter(adapter);
		addView(listView, new LayoutParams(-1, -1));
		progressDialog = LoadingDialog.create(activity);
		// The refresh handler and the constructor start the same first-page task.
		activity.refreshHandler = () -> load(new FriendDynamicLoadTask(this));
		load(new FriendDynamicLoadTask(this));
	}

	private void load(Runnable task) {
		progressDialog.show();
		// Each call starts a new thread, so two quick clicks start two tasks side by side.
		new Thread(task).start();
	}

	/** Ends the loading: the row under the list offers the next page, or tells that none is left. */
	public static void finishLoad(WeShopFriendDynamicView view) {
		view.progressDialog.dismiss();
		view.moreView.setText(view.listView.lastPage ? R.string.no_more_posts : R.string.text_add);
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	public static Context getContext(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static int getCurrentPage(WeShopFriendDynamicView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPages(WeShopFriendDynamicView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopFriendDynamicView view, int pages) {
		view.totalPages = pages;
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.handler;
	}

	public static ArrayList getItems(WeShopFriendDynamicView view) {
		return view.items;
	}

	public static void setItems(WeShopFriendDynamicView view, ArrayList items) {
		view.items = items;
	}

	public static MyListView getListView(WeShopFriendDynamicView view) {
		return view.listView;
	}
}
