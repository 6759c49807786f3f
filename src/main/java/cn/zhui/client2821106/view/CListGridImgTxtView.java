/*
 * Shows an image grid for one action item, with a text list of categories above it, loading each
 * page on a background thread. reload resets to page 1 and starts a thread over this view. run
 * fetches the page, then posts bind to the UI thread, or posts the error. bind adds the page's
 * images, clearing them first when resetList is set, replaces the categories when the page has
 * some, and rebuilds the grid. Other classes change the action, page index and reset flag through
 * the static setters before they call reload or start getLoadRunnable.
 */
package cn.zhui.client2821106.view;

import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionNavigator;
import unnamed.ApiClient;
import unnamed.ListPage;
import unnamed.ImgTxtGridAdapter;
import unnamed.ImgTxtTextAdapter;
import unnamed.ListItem;
import unnamed.LoadingDialog;

/**
 * An image-text grid action: the text list of its categories over the grid of its images; a tap on
 * either loads that list in their place.
 */
public class CListGridImgTxtView extends LinearLayout implements Runnable {
	private final Handler handler = new Handler();
	private final ArrayList imageItems = new ArrayList();
	private final ArrayList categories = new ArrayList();
	private final BaseActivity activity;
	private ListItem actionItem;
	private ListPage result;
	private GridView gridView;
	private ListView textList;
	private LoadingDialog loadingDialog;
	private int itemWidth;
	private int pageIndex = 1;
	private int selectedIndex = -1;
	private boolean resetList = true;

	public CListGridImgTxtView(BaseActivity activity, ListItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		inflate(activity, R.layout.clistgrid, this);
		setLayoutParams(new LayoutParams(-1, -1));
		gridView = (GridView) findViewById(R.id.grid);
		textList = (ListView) findViewById(R.id.grid_categories);
		// A third of the screen width in whole pixels: 1080 gives 360, 1000 gives 333.
		itemWidth = activity.getResources().getDisplayMetrics().widthPixels / 3;
		loadingDialog = LoadingDialog.create(activity);
		reload(this);
	}

	/** Loads the page on this thread, then shows it or the error on the UI thread. */
	@Override
	public void run() {
		try {
			// Written on the load thread and read by bind after the post, so bind always sees this
			// page.
			result = ApiClient.loadListPage(activity, actionItem, "", pageIndex, 0, "");
			handler.post(this::bind);
		} catch (Exception e) {
			handler.post(() -> {
				loadingDialog.dismiss();
				ActionNavigator.showError(activity, e.getMessage(), null);
			});
		}
	}

	/**
	 * A failed status returns before any change, so the images and categories shown before stay in
	 * place.
	 */
	private void bind() {
		loadingDialog.dismiss();
		if (!result.status.success) {
			ActionNavigator.showError(activity, result.status.message, result.status);
			return;
		}
		// With resetList false, the new images are added after the ones already shown.
		if (resetList) {
			imageItems.clear();
		}
		imageItems.addAll(result.images);
		// A page with no categories keeps the old list, so loading one category still shows the
		// list it was picked from.
		if (!result.categories.isEmpty()) {
			categories.clear();
			categories.addAll(result.categories);
			textList.setAdapter(new ImgTxtTextAdapter(this, categories));
			textList.setVisibility(View.VISIBLE);
		} else if (textList.getAdapter() != null) {
			((BaseAdapter) textList.getAdapter()).notifyDataSetChanged();
		}
		// The grid adapter is built anew after each successful load.
		gridView.setAdapter(new ImgTxtGridAdapter(this, activity));
		activity.bindResult(result);
	}

	/** Loads the first page anew, replacing what is shown. */
	public static void reload(CListGridImgTxtView view) {
		view.pageIndex = 1;
		view.resetList = true;
		view.loadingDialog.show();
		new Thread(view).start();
	}

	public static ListItem getActionItem(CListGridImgTxtView view) {
		return view.actionItem;
	}

	public static void setActionItem(CListGridImgTxtView view, ListItem item) {
		// Becomes -1 when the item is not one of the categories, the same as the starting value.
		view.selectedIndex = view.categories.indexOf(item);
		view.actionItem = item;
	}

	public static BaseActivity getBaseActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static ArrayList getImageItems(CListGridImgTxtView view) {
		return view.imageItems;
	}

	public static int getItemWidth(CListGridImgTxtView view) {
		return view.itemWidth;
	}

	/**
	 * The view is its own Runnable, so starting this reruns run with the current action and page
	 * index.
	 */
	public static Runnable getLoadRunnable(CListGridImgTxtView view) {
		return view;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static int getSelectedIndex(CListGridImgTxtView view) {
		return view.selectedIndex;
	}

	public static void setPageIndex(CListGridImgTxtView view, int index) {
		view.pageIndex = index;
	}

	public static void setResetList(CListGridImgTxtView view, boolean reset) {
		view.resetList = reset;
	}
}
