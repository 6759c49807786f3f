/*
 * Loads and shows a list of orders inflated from a layout, off the UI thread. setup registers one
 * refresh callback as both the activity's refresh handler and its resume handler, then starts the
 * first load. refresh sets the refreshing flag, resets the page and the item list, shows the
 * loading view and runs OrderRefreshState on a new thread. The flag is cleared only through
 * showMessage or setRefreshing, so every load path must call one of them.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionCallback;
import unnamed.ActionNavigator;
import unnamed.ListItem;
import unnamed.OrderData;
import unnamed.OrderListAdapter;
import unnamed.OrderRefreshState;

/**
 * The user's orders in the state that the action filters, with their products and the links that
 * their states offer; the list loads again when the screen comes back and from the Refresh menu.
 */
public class WeShopMyOrderView extends FrameLayout {
	/**
	 * new Handler() binds to the looper of the thread that builds the view, which is where work
	 * posted through getHandler will run.
	 */
	private final Handler handler = new Handler();
	private final ArrayList items = new ArrayList();
	private BaseActivity activity;
	private ListItem actionItem;
	private ListView listView;
	private View loadingView;
	private OrderListAdapter adapter;
	private OrderData result;
	private ActionCallback callback;
	private int page = 1;
	private boolean refreshing;

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ListItem item) {
		this.activity = activity;
		actionItem = item;
		inflate(activity, R.layout.weshop_my_order, this);
		listView = (ListView) findViewById(R.id.order_list);
		loadingView = findViewById(R.id.order_loading);
		// One callback serves both hooks, so a resume and a Refresh menu tap pass through the same
		// refreshing guard.
		callback = this::refresh;
		activity.refreshHandler = callback;
		activity.resumeHandler = callback;
		refresh();
	}

	/** Loads the first page again, unless a load runs. */
	public void refresh() {
		// A call made while a load runs is dropped, not queued.
		if (refreshing) {
			return;
		}
		refreshing = true;
		page = 1;
		// The list is emptied before the adapter is told, so old rows vanish at once; on the first
		// load there is no adapter yet.
		items.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		loadingView.setVisibility(VISIBLE);
		new Thread(new OrderRefreshState(this)).start();
	}

	public void setOrderData(OrderData data) {
		result = data;
	}

	/** Shows the message; the load has ended. */
	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		// Hides the spinner and clears the flag, so the next refresh can start.
		view.loadingView.setVisibility(GONE);
		view.refreshing = false;
		ActionNavigator.showError(activity, message, null);
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static ListItem getActionItem(WeShopMyOrderView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setOrderAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.adapter = adapter;
	}

	public static ActionCallback getCallback(WeShopMyOrderView view) {
		return view.callback;
	}

	public static ArrayList getItems(WeShopMyOrderView view) {
		return view.items;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static OrderData getResult(WeShopMyOrderView view) {
		return view.result;
	}

	/**
	 * A successful load has to set this back to false, or every later refresh returns at once.
	 */
	public static void setRefreshing(WeShopMyOrderView view, boolean refreshing) {
		view.refreshing = refreshing;
	}
}
