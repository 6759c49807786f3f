/*
 * Shows a shop's header, a category panel over the list, a search box and its products in rows of
 * two, fetching them page by page on a new thread per search. setData inflates the layout, wires
 * the listeners and starts the first search. startSearch either resets the list and remembers the
 * tag and keywords, or, when appending is set, keeps the items so the next page adds to them. The
 * more button, the title bar's refresh and refreshItems rerun the remembered search. The static
 * accessors expose the paging state, items, adapter and widgets to the helper classes built with
 * this view.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.MyListView;
import unnamed.ApiClient;
import unnamed.CategoryPanel;
import unnamed.ShopHomeDismissListener;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.SearchBoxFocusTouchListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchItemsRunnable;
import unnamed.ShopHomeKeyboardTask;
import unnamed.ShopHomeLayoutRunnable;
import unnamed.ShopHomeRefreshRunnable;
import unnamed.ShopHomeTouchHandler;
import unnamed.ShopHomeResult;
import unnamed.ShopItemAdapter;
import unnamed.ShopItemPair;

/**
 * The shop's home: its header, the category panel, the search box and its products in pairs, a
 * page of 20 at a time.
 */
public class WeShopShopHomeView extends FrameLayout {
	/**
	 * Products counted per page by pageOf.
	 */
	private static final int PAGE_SIZE = 20;
	/**
	 * Bound to the looper of the thread that constructs the view; getHandler and getUiHandler both
	 * return it.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ShopHomeResult shop;
	private CategoryPanel categoryPanel;
	private EditText searchBox;
	private TextView titleView;
	private MyListView listView;
	private Button moreButton;
	private ShopItemAdapter adapter;
	private LoadingDialog loadingDialog;
	/**
	 * The loaded products in list order; cleared when a new, non-appending search starts.
	 */
	private final ArrayList items = new ArrayList();
	/**
	 * Only written through setCategoryId; refreshItems and the more button search with it, and
	 * getCityId, getCurrentCategoryId and getCurrentShop all return it.
	 */
	private long categoryId;
	/**
	 * Written only through setKeywords or setKeyword; startSearch takes its keywords as a
	 * parameter instead.
	 */
	private String keywords = "";
	private int currentPage;
	private int totalPages;
	/**
	 * When true, startSearch keeps the items and current page; startSearch never resets it, so it
	 * stays set after a more click until refreshItems or setAppending clears it.
	 */
	private boolean appending;
	private boolean refreshing;
	/**
	 * Set by the first tap on the search box so later taps do nothing until setSearchActive clears
	 * it.
	 */
	private boolean searchActive;
	/** The last search, that "more" continues. */
	private String lastTag = "";
	private String lastKeywords = "";

	public WeShopShopHomeView(Context context) {
		super(context);
	}

	/** Shows the shop and loads its first page of products. */
	public void setData(BaseActivity activity, ListItem item, ShopHomeResult shop) {
		this.activity = activity;
		this.shop = shop;
		// The layout is inflated here rather than in the constructor, so the widgets below, and
		// any accessor returning them, give null until setData runs.
		inflate(activity, R.layout.weshop_shop_home, this);
		loadingDialog = LoadingDialog.create(activity);
		((TextView) findViewById(R.id.shop_name)).setText(shop.title);
		// The logo is square and an eighth of the image width: at 720 it loads 90 by 90.
		int logoSize = activity.imageWidth / 8;
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, shop.logoUrl, logoSize), (ImageView) findViewById(R.id.shop_logo), logoSize, logoSize, null, 0);
		searchBox = (EditText) findViewById(R.id.search_box);
		titleView = (TextView) findViewById(R.id.category_title);
		listView = (MyListView) findViewById(R.id.item_list);
		moreButton = (Button) findViewById(R.id.more_items);
		categoryPanel = new CategoryPanel(this, activity);
		categoryPanel.setCategories(activity, shop.categories);
		// Added after the inflated layout, so in this FrameLayout the panel is drawn over it and
		// fills it.
		addView(categoryPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		findViewById(R.id.category_button).setOnClickListener(new PanelClickListener(this));
		searchBox.setOnClickListener(new SearchBoxClickListener(this));
		searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
		listView.setOnTouchListener(new SearchBoxTouchListener(this));
		findViewById(R.id.shop_header).setOnTouchListener(new SearchBoxFocusTouchListener(this));
		moreButton.setOnClickListener(new MoreClickListener(this));
		// Takes over the activity's touch listener and action handler; any earlier screen's are
		// dropped.
		activity.touchLayout.touchListener = new ShopHomeTouchHandler(this);
		activity.actionHandler = new RefreshCallback(this);
		// First load: category 0 with empty tag and keywords; appending is false, so it starts
		// from a cleared list.
		startSearch(0, "", "");
	}

	/** Searches the shop's products of the category by tag and keywords; "more" appends the next page. */
	public void startSearch(long categoryId, String tag, String keywords) {
		// A new search forgets the items, restarts at page 0 and remembers tag and keywords for
		// more and refresh; an appending search keeps all of them. The categoryId argument only
		// goes to the worker.
		if (!appending) {
			items.clear();
			currentPage = 0;
			lastTag = tag;
			lastKeywords = keywords;
		}
		// The dialog is shown on the caller's thread before the worker starts.
		loadingDialog.show();
		new Thread(new SearchItemsRunnable(this, categoryId, tag, keywords)).start();
	}

	public void loadProducts(long categoryId, String tag, String keywords) {
		startSearch(categoryId, tag, keywords);
	}

	public void search(long categoryId, String tag, String keywords) {
		startSearch(categoryId, tag, keywords);
	}

	/** Loads the list again from its first page. */
	public static void refreshItems(WeShopShopHomeView view) {
		// Cleared so startSearch treats this as a new search from page 0.
		view.appending = false;
		view.startSearch(view.categoryId, view.lastTag, view.lastKeywords);
	}

	/** The products shown two by two; the "more" button shows while pages are left. */
	public static ArrayList getDisplayItems(WeShopShopHomeView view) {
		ArrayList pairs = new ArrayList();
		// Walks the items two at a time: with 5 items it builds 3 pairs, the third with a null
		// right item.
		for (int i = 0; i < view.items.size(); i += 2) {
			ShopItemPair pair = new ShopItemPair(view);
			pair.leftItem = (unnamed.GoodsItem) view.items.get(i);
			pair.rightItem = i + 1 < view.items.size() ? (unnamed.GoodsItem) view.items.get(i + 1) : null;
			pairs.add(pair);
		}
		// Touches the button, so this must run on the UI thread; the visibility follows the list
		// view's lastPage flag, not totalPages.
		view.moreButton.setVisibility(view.listView.lastPage ? GONE : VISIBLE);
		return pairs;
	}

	/** The number of pages that the products of the list fill. */
	public static int pageOf(WeShopShopHomeView view, ArrayList list) {
		// Ceiling division: 41 items give (41 + 19) / 20 = 3 pages, 20 give 1 and an empty list 0.
		return (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
	}

	public static void showError(WeShopShopHomeView view, BaseActivity activity, String message) {
		// Built on the given activity, so call it on the UI thread; the OK button's listener also
		// gets this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice).setMessage(message)
				.setPositiveButton(R.string.alert_ok, new ShopHomeDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static Handler getUiHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static ShopHomeResult getShopInfo(WeShopShopHomeView view) {
		return view.shop;
	}

	public static CategoryPanel getSuggestionPanel(WeShopShopHomeView view) {
		return view.categoryPanel;
	}

	public static EditText getSearchBox(WeShopShopHomeView view) {
		return view.searchBox;
	}

	public static EditText getSearchField(WeShopShopHomeView view) {
		return view.searchBox;
	}

	public static TextView getTitleView(WeShopShopHomeView view) {
		return view.titleView;
	}

	public static MyListView getListView(WeShopShopHomeView view) {
		return view.listView;
	}

	public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
		return view.loadingDialog;
	}

	public static ShopItemAdapter getCityAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static void setCityAdapter(WeShopShopHomeView view, ShopItemAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getItems(WeShopShopHomeView view) {
		return view.items;
	}

	public static int getViewWidth(WeShopShopHomeView view) {
		return view.activity.imageWidth;
	}

	public static long getCityId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static long getCurrentCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static long getCurrentShop(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static void setCategoryId(WeShopShopHomeView view, long categoryId) {
		view.categoryId = categoryId;
	}

	public static String getSearchKeywords(WeShopShopHomeView view) {
		return view.keywords;
	}

	public static void setKeywords(WeShopShopHomeView view, String keywords) {
		view.keywords = keywords;
	}

	public static void setKeyword(WeShopShopHomeView view, String keywords) {
		view.keywords = keywords;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPages(WeShopShopHomeView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopShopHomeView view, int pages) {
		view.totalPages = pages;
	}

	public static boolean isAppending(WeShopShopHomeView view) {
		return view.appending;
	}

	public static void setAppending(WeShopShopHomeView view, boolean appending) {
		view.appending = appending;
	}

	public static boolean isRefreshing(WeShopShopHomeView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopShopHomeView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setSearchActive(WeShopShopHomeView view, boolean active) {
		view.searchActive = active;
	}

	/** The categories button opens the panel, or closes it when it shows. */
	private static final class PanelClickListener implements OnClickListener {
		private final WeShopShopHomeView view;

		PanelClickListener(WeShopShopHomeView view) {
			this.view = view;
		}

		public void onClick(View v) {
			// The panel counts as open when its inner list view is visible.
			if (view.categoryPanel.findViewById(R.id.list).getVisibility() == VISIBLE) {
				view.categoryPanel.hide();
			} else {
				view.categoryPanel.show();
			}
		}
	}

	/** A tap on the search box widens it, gives it the focus and opens the keyboard. */
	private static final class SearchBoxClickListener implements OnClickListener {
		private final WeShopShopHomeView view;

		SearchBoxClickListener(WeShopShopHomeView view) {
			this.view = view;
		}

		public void onClick(View v) {
			if (view.searchActive) {
				return;
			}
			view.searchActive = true;
			view.categoryPanel.hide();
			// The existing params object is set to full width, then handed to a runnable posted to
			// the view's handler.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.searchBox.getLayoutParams();
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			view.handler.post(new ShopHomeLayoutRunnable(view, params));
			// Both focus flags are set before requestFocus, which a view that is not focusable
			// ignores.
			view.searchBox.setFocusableInTouchMode(true);
			view.searchBox.setFocusable(true);
			view.searchBox.requestFocus();
			// The keyboard task runs about 300 ms later on the Timer's own thread, not on the UI
			// thread.
			new Timer().schedule(new ShopHomeKeyboardTask(view), 300);
		}
	}

	/** Appends the next page of the last search. */
	private static final class MoreClickListener implements OnClickListener {
		private final WeShopShopHomeView view;

		MoreClickListener(WeShopShopHomeView view) {
			this.view = view;
		}

		public void onClick(View v) {
			// Nothing happens on the last page; otherwise appending keeps the current items and
			// the same tag and keywords fetch the next page.
			if (!view.listView.lastPage) {
				view.appending = true;
				view.startSearch(view.categoryId, view.lastTag, view.lastKeywords);
			}
		}
	}

	/** The title bar's button loads the list again. */
	private static final class RefreshCallback implements unnamed.ActionCallback {
		private final WeShopShopHomeView view;

		RefreshCallback(WeShopShopHomeView view) {
			this.view = view;
		}

		public void handle() {
			// Posted so the refresh runs on the view's handler thread whatever thread calls
			// handle.
			view.handler.post(new ShopHomeRefreshRunnable(view));
		}
	}
}
