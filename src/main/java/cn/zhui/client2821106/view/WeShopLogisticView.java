/*
 * Keeps a list of shipment tabs, seeded in setup with the given item, and loads a tab by showing
 * the loading dialog and then calling the same LogisticItemClickListener that a tab click uses.
 * refreshTabs rebuilds the tab strip from a list, and showMessage offers to reload the selected
 * tab. The date format and the last year, month and day fields live here for other code to reach
 * through the static accessors.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.DismissDialogClickListener;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticListAdapter;

/**
 * The steps of an order's shipment from the server, newest first, under a tab per shipment, with
 * the time the shipment has taken; a failed load offers to retry.
 */
public class WeShopLogisticView extends LinearLayout {
	private final Handler handler = new Handler();
	/**
	 * The pattern uses a 24-hour clock with seconds, in the default locale and time zone.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final ArrayList tabs = new ArrayList();
	private BaseActivity activity;
	private LinearLayout tabContainer;
	private TextView elapsedTimeText;
	private LogisticListAdapter adapter;
	private LoadingDialog loadingDialog;
	/**
	 * lastYear, lastMonth and lastDay start at 0 and change only through their setters.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ListItem item) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_logistic, this);
		setOrientation(VERTICAL);
		tabContainer = (LinearLayout) findViewById(R.id.logistic_tabs);
		elapsedTimeText = (TextView) findViewById(R.id.logistic_elapsed);
		adapter = new LogisticListAdapter(this, activity, new ArrayList());
		((ListView) findViewById(R.id.logistic_list)).setAdapter(adapter);
		loadingDialog = LoadingDialog.create(activity);
		// The tab is added before the first load, so showMessage always finds tabs.get(0) if that
		// load fails.
		tabs.add(item);
		load(item);
	}

	/** Loads the steps of the tab's shipment. */
	void load(ListItem tab) {
		loadingDialog.show();
		// Calls the listener's onClick directly, with this view as the clicked view, so a load
		// takes the same path as a tab click.
		new LogisticItemClickListener(this, tabs, tab).onClick(this);
	}

	/** Shows a tab per shipment, the selected one marked, when there are several. */
	public void refreshTabs(List items, LinearLayout container) {
		container.removeAllViews();
		// The size test runs on each pass: with one item the body never runs and the strip stays
		// empty, and with three items three tabs are made.
		for (int i = 0; items.size() > 1 && i < items.size(); i++) {
			ListItem tab = (ListItem) items.get(i);
			// attachToRoot is false, so the tab gets the container's layout params but is attached
			// only by addView.
			TextView view = (TextView) activity.getLayoutInflater().inflate(R.layout.tab, container, false);
			view.setText(tab.title);
			view.setSelected(tab.selected);
			view.setOnClickListener(new LogisticItemClickListener(this, items, tab));
			container.addView(view);
		}
	}

	/** Shows the server's message with the choice to load the selected shipment again. */
	public static void showMessage(WeShopLogisticView view, BaseActivity activity, String message) {
		// A dialog shown for a finishing activity can fail on its window token.
		if (activity.isFinishing()) {
			return;
		}
		// The loop keeps the last tab whose selected flag is set; with tabs A, B, C and B selected
		// it retries B, and with none selected it retries A.
		ListItem selected = (ListItem) view.tabs.get(0);
		for (Object tab : view.tabs) {
			selected = ((ListItem) tab).selected ? (ListItem) tab : selected;
		}
		// selected is reassigned in the loop, so the lambda captures this effectively final copy.
		ListItem retried = selected;
		new AlertDialog.Builder(activity).setTitle(R.string.alert_notice).setMessage(message)
				.setPositiveButton(R.string.retry, (dialog, which) -> view.load(retried))
				.setNegativeButton(R.string.alert_close, new DismissDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopLogisticView view) {
		return view.loadingDialog;
	}

	public static LinearLayout getTabContainer(WeShopLogisticView view) {
		return view.tabContainer;
	}

	public static LogisticListAdapter getLogisticAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static TextView getElapsedTimeText(WeShopLogisticView view) {
		return view.elapsedTimeText;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}
}
