/*
 * Shows a user's page with a header, follow controls and a list split into two tabs, loaded page
 * by page on worker threads. setup builds a products request by adding "&kid=2" to the posts
 * request, inflates the layout, hides the pull header above the top, and wires the touch, follow,
 * tab and "more" listeners. It then shows the given first page at once through
 * PersonalCenterUpdateTask and calls the login result handler directly. Tab 0 loads through
 * PersonalCenterTask with a page number; tab 1 loads through PersonalCenterProductsTask, and its
 * "more" button uses PersonalCenterRefreshTask. getRequest chooses the request by the current tab,
 * and many static accessor pairs read or write the same field.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.MyListView;
import unnamed.ApiClient;
import unnamed.FeedItem;
import unnamed.GoodsItem;
import unnamed.GroupedItem;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.LoginResultHandler;
import unnamed.PageResult;
import unnamed.PairAdapter;
import unnamed.PersonalCenterProductsTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterTask;
import unnamed.PersonalCenterUpdateTask;
import unnamed.PersonalItemAdapter;
import unnamed.PullState;
import unnamed.RowItem;
import unnamed.ScrollTouchListener;
import unnamed.StatusLoadTask;

/**
 * A user's home: his picture, name and followers, whether the user follows him, and his entries
 * in two tabs: his posts, and his products in pairs; pulled down, it loads its tab again.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	private final Handler handler = new Handler();
	/**
	 * Fed with every touch and the current scroll offset by dispatchTouchEvent.
	 */
	private final PullState pullState = new PullState();
	private BaseActivity activity;
	private ListItem request;
	/** The request of the products tab. */
	private ListItem productsRequest;
	private PageResult pageResult;
	private PageResult.Profile profile;
	private LoadingDialog loadingDialog;
	private ScrollView scrollView;
	private View header;
	private View refreshHint;
	private MyListView listView;
	private View emptyView;
	private Button moreButton;
	private Button followButton;
	private ImageView followIcon;
	private TextView followerCountText;
	/**
	 * Grows the icon from 1 to 1.5 on both axes; setup sets it to last 500 ms.
	 */
	private final Animation followAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f);
	/**
	 * selectTab replaces this list with a new one rather than clearing it, so anything still
	 * holding the old list keeps it.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * The pairs that buildRows makes for the products tab.
	 */
	private ArrayList rows = new ArrayList();
	private PersonalItemAdapter personalAdapter;
	private PairAdapter pairAdapter;
	private int currentPage;
	private int pageCount;
	/** The tab shown: 0 posts, 1 products. */
	private int tab;
	/** The tab is being loaded again, into the adapter that it has. */
	private boolean reloading;
	/**
	 * Set to true in setup just before the result handler is called.
	 */
	private boolean reloadOnReturn;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setup(BaseActivity activity, ListItem item, PageResult homePage) {
		this.activity = activity;
		this.request = item;
		productsRequest = new ListItem();
		// With actionParam "uid=7" this gives "uid=7&kid=2".
		productsRequest.actionParam = item.actionParam + "&kid=2";
		inflate(activity, R.layout.weshop_personal_center, this);
		loadingDialog = LoadingDialog.create(activity);
		// The next step moves the header up by its own layout height so it sits just above the
		// visible area; this needs a fixed height, because WRAP_CONTENT (-2) would give a margin
		// of +2.
		header = findViewById(R.id.pull_header);
		((LayoutParams) header.getLayoutParams()).topMargin = -header.getLayoutParams().height;
		refreshHint = findViewById(R.id.refresh_hint);
		scrollView = (ScrollView) findViewById(R.id.page_scroll);
		scrollView.setOnTouchListener(new ScrollTouchListener(this));
		listView = (MyListView) findViewById(R.id.item_list);
		emptyView = findViewById(R.id.empty_hint);
		moreButton = (Button) findViewById(R.id.more_items);
		followButton = (Button) findViewById(R.id.follow_button);
		followIcon = (ImageView) findViewById(R.id.follow_icon);
		followerCountText = (TextView) findViewById(R.id.follower_count);
		followAnimation.setDuration(500);
		profile = homePage.profile;
		((TextView) findViewById(R.id.user_name)).setText(profile.owner.name);
		// The avatar is a square one sixth of imageWidth, by integer division: 720 gives 120.
		int size = activity.imageWidth / 6;
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, profile.owner.avatarUrl, size), (ImageView) findViewById(R.id.user_avatar), size, size, null, 0);
		followButton.setOnClickListener(v -> {
			// A tap starts StatusLoadTask only when profile.followed is true; otherwise it does
			// nothing.
			if (profile.followed) {
				new Thread(new StatusLoadTask(this)).start();
			}
		});
		findViewById(R.id.tab_posts).setOnClickListener(v -> selectTab(0));
		findViewById(R.id.tab_products).setOnClickListener(v -> selectTab(1));
		moreButton.setOnClickListener(v -> {
			loadingDialog.show();
			// On the posts tab the next page number is passed; the products task is given no page
			// number.
			new Thread(tab == 0 ? new PersonalCenterTask(this, currentPage + 1) : new PersonalCenterRefreshTask(this)).start();
		});
		LoginResultHandler resultHandler = new LoginResultHandler(this);
		activity.resultHandler = resultHandler;
		// The Refresh menu reloads the current tab while keeping its adapters.
		activity.refreshHandler = () -> refresh(this);
		// Runs on the calling thread with homePage, so the first page is shown from data already
		// loaded and nothing is fetched.
		new PersonalCenterUpdateTask(new PersonalCenterTask(this, 1), homePage).run();
		// The follow state and the followers come from the profile loaded again.
		reloadOnReturn = true;
		// Passes result code 0 and no intent.
		resultHandler.onActivityResult(60234, 0, null);
	}

	/** Shows the tab, loaded from its first page. */
	private void selectTab(int index) {
		// Clears reloading and drops both adapters, so the load that follows has to build new
		// ones.
		tab = index;
		reloading = false;
		items = new ArrayList();
		personalAdapter = null;
		pairAdapter = null;
		load();
	}

	private void load() {
		// The dialog is shown before the worker starts, and every load starts again from page 1.
		loadingDialog.show();
		currentPage = 1;
		new Thread(tab == 0 ? new PersonalCenterTask(this, 1) : new PersonalCenterProductsTask(this)).start();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Sees every touch before the children do, even ones the scroll view consumes.
		pullState.track(event, scrollView.getScrollY());
		return super.dispatchTouchEvent(event);
	}

	/** Loads the tab again from its first page, into its list. */
	public static void refresh(WeShopPersonalCenterView view) {
		// Unlike selectTab, this sets reloading and keeps the adapters and items.
		view.refreshHint.setVisibility(GONE);
		view.reloading = true;
		view.load();
	}

	public static void moveHeader(WeShopPersonalCenterView view, int offset) {
		LayoutParams params = (LayoutParams) view.header.getLayoutParams();
		// The offset is added, so a negative one moves the header up: a header 80 high starts at
		// -80, and +30 brings it to -50.
		params.topMargin += offset;
		view.header.setLayoutParams(params);
	}

	/** The products of the entries (products, or groups of them) two by two. */
	public static ArrayList buildRows(WeShopPersonalCenterView view, ArrayList entries) {
		ArrayList goods = new ArrayList();
		// Entries that are neither groups nor goods are skipped; a group's entries are added flat
		// and later cast to GoodsItem, so any other type inside a group throws.
		for (Object entry : entries) {
			if (entry instanceof GroupedItem) {
				goods.addAll(((GroupedItem) entry).group.entries);
			} else if (entry instanceof GoodsItem) {
				goods.add(entry);
			}
		}
		ArrayList pairs = new ArrayList();
		// Five goods give rows (0,1), (2,3) and (4, null); no goods give an empty list.
		for (int i = 0; i < goods.size(); i += 2) {
			RowItem row = new RowItem(view);
			row.left = (GoodsItem) goods.get(i);
			row.right = i + 1 < goods.size() ? (GoodsItem) goods.get(i + 1) : null;
			pairs.add(row);
		}
		return pairs;
	}

	public static ArrayList toDisplayItems(WeShopPersonalCenterView view, ArrayList entries) {
		return buildRows(view, entries);
	}

	/** Keeps the page loaded last; "more" shows while pages are left. */
	public static void setPageResult(WeShopPersonalCenterView view, PageResult result) {
		view.pageResult = result;
		// Visibility follows listView.lastPage, not the result passed in, which is only stored.
		view.moreButton.setVisibility(view.listView.lastPage ? GONE : VISIBLE);
	}

	public static void applyPageResult(WeShopPersonalCenterView view, PageResult result) {
		setPageResult(view, result);
	}

	public static BaseActivity getContext(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static BaseActivity getHostActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static Handler getUiHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static ListItem getRequest(WeShopPersonalCenterView view) {
		// The tab is read at call time, so a tab switch changes which request later loads use.
		return view.tab == 0 ? view.request : view.productsRequest;
	}

	public static LoadingDialog getLoadingDialog(WeShopPersonalCenterView view) {
		return view.loadingDialog;
	}

	public static LoadingDialog getProgressDialog(WeShopPersonalCenterView view) {
		return view.loadingDialog;
	}

	public static MyListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static MyListView getItemListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static View getEmptyHint(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static View getHeaderView(WeShopPersonalCenterView view) {
		return view.header;
	}

	public static View getRefreshHint(WeShopPersonalCenterView view) {
		return view.refreshHint;
	}

	public static PullState getPullState(WeShopPersonalCenterView view) {
		return view.pullState;
	}

	/**
	 * Returns screenWidth, not the imageWidth used for the avatar.
	 */
	public static int getScreenWidth(WeShopPersonalCenterView view) {
		return view.activity.screenWidth;
	}

	public static ArrayList getItems(WeShopPersonalCenterView view) {
		return view.items;
	}

	public static ArrayList getAllItems(WeShopPersonalCenterView view) {
		return view.items;
	}

	public static void setItems(WeShopPersonalCenterView view, ArrayList items) {
		view.items = items;
	}

	public static ArrayList getRows(WeShopPersonalCenterView view) {
		return view.rows;
	}

	public static ArrayList getPairItems(WeShopPersonalCenterView view) {
		return view.rows;
	}

	public static void setRows(WeShopPersonalCenterView view, ArrayList rows) {
		view.rows = rows;
	}

	public static void setDisplayItems(WeShopPersonalCenterView view, ArrayList rows) {
		view.rows = rows;
	}

	public static PersonalItemAdapter getPersonalAdapter(WeShopPersonalCenterView view) {
		return view.personalAdapter;
	}

	public static void setAdapter(WeShopPersonalCenterView view, PersonalItemAdapter adapter) {
		view.personalAdapter = adapter;
	}

	public static PairAdapter getPairAdapter(WeShopPersonalCenterView view) {
		return view.pairAdapter;
	}

	public static PairAdapter getRowAdapter(WeShopPersonalCenterView view) {
		return view.pairAdapter;
	}

	public static void setPairAdapter(WeShopPersonalCenterView view, PairAdapter adapter) {
		view.pairAdapter = adapter;
	}

	public static int getCurrentPage(WeShopPersonalCenterView view) {
		return view.currentPage;
	}

	public static int getPageNumber(WeShopPersonalCenterView view) {
		return view.currentPage;
	}

	/**
	 * Reads only; currentPage is not changed.
	 */
	public static int getNextPage(WeShopPersonalCenterView view) {
		return view.currentPage + 1;
	}

	public static void setCurrentPage(WeShopPersonalCenterView view, int page) {
		view.currentPage = page;
	}

	public static void setPageIndex(WeShopPersonalCenterView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(WeShopPersonalCenterView view) {
		return view.pageCount;
	}

	public static int getTotalPages(WeShopPersonalCenterView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopPersonalCenterView view, int count) {
		view.pageCount = count;
	}

	public static void setTotalPages(WeShopPersonalCenterView view, int count) {
		view.pageCount = count;
	}

	/**
	 * Reads reloading, the same flag as isListRefreshPending.
	 */
	public static boolean isLoadMore(WeShopPersonalCenterView view) {
		return view.reloading;
	}

	public static boolean isListRefreshPending(WeShopPersonalCenterView view) {
		return view.reloading;
	}

	/**
	 * Writes reloading, the same flag as setListRefreshPending.
	 */
	public static void setHasMore(WeShopPersonalCenterView view, boolean reloading) {
		view.reloading = reloading;
	}

	public static void setListRefreshPending(WeShopPersonalCenterView view, boolean reloading) {
		view.reloading = reloading;
	}

	public static boolean isReloadOnReturn(WeShopPersonalCenterView view) {
		return view.reloadOnReturn;
	}

	public static void setReloadOnReturn(WeShopPersonalCenterView view, boolean reload) {
		view.reloadOnReturn = reload;
	}

	public static PageResult.Profile getProfile(WeShopPersonalCenterView view) {
		return view.profile;
	}

	public static void setProfile(WeShopPersonalCenterView view, PageResult.Profile profile) {
		view.profile = profile;
	}

	/**
	 * profile must be set first, or this throws.
	 */
	public static FeedItem.User getOwner(WeShopPersonalCenterView view) {
		return view.profile.owner;
	}

	public static Button getFollowButton(WeShopPersonalCenterView view) {
		return view.followButton;
	}

	public static ImageView getFollowIcon(WeShopPersonalCenterView view) {
		return view.followIcon;
	}

	public static Animation getFollowAnimation(WeShopPersonalCenterView view) {
		return view.followAnimation;
	}

	public static TextView getFollowerCountText(WeShopPersonalCenterView view) {
		return view.followerCountText;
	}
}
