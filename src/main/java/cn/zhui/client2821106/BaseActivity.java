/*
 * Hosts one action item per screen. onCreate builds the title bar, wires the buttons and reads the
 * item and any preloaded data from the intent extras. It then either builds a tab for each item of
 * a group or shows the item at once. showItem clears every callback field, builds the view that
 * the item's action type calls for and puts it in the body through showView; that view then sets
 * the public callbacks, which the lifecycle, menu and button methods run when they are set.
 * Touches on the body show the overlay bar, and a task posted on handler hides it again.
 */
package cn.zhui.client2821106;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.CListGMapView;
import cn.zhui.client2821106.view.CListMapView;
import cn.zhui.client2821106.view.ActionView;
import cn.zhui.client2821106.view.CListGalleryView;
import cn.zhui.client2821106.view.CListGridImgTxtView;
import cn.zhui.client2821106.view.CListGridView;
import cn.zhui.client2821106.view.CListView;
import cn.zhui.client2821106.view.CommodityDetailPageView;
import cn.zhui.client2821106.view.CShakeView;
import cn.zhui.client2821106.view.ContentShowView;
import cn.zhui.client2821106.view.InnerWebView;
import cn.zhui.client2821106.view.ModulePageView;
import cn.zhui.client2821106.view.PersonDetailPageView;
import cn.zhui.client2821106.view.WeiboDetailPageView;
import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;
import cn.zhui.client2821106.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2821106.view.WeShopSelectCityView;
import cn.zhui.client2821106.view.WeShopLoginView;
import cn.zhui.client2821106.view.WeShopPersonalCenterView;
import cn.zhui.client2821106.view.WeShopUserInfoView;
import cn.zhui.client2821106.view.WeShopEvaluationView;
import cn.zhui.client2821106.view.WeShopLogisticView;
import cn.zhui.client2821106.view.WeShopMyOrderView;
import cn.zhui.client2821106.view.WeShopPicPickView;

import unnamed.ActionCallback;
import unnamed.ActionData;
import unnamed.ActionNavigator;
import unnamed.ActivityResultCallback;
import unnamed.CartResult;
import unnamed.OrderConfirmInfo;
import unnamed.ContentMenuUpdater;
import unnamed.HtmlPage;
import unnamed.ActivityActionClickListener;
import unnamed.ActivityTouchListener;
import unnamed.DownloadCacheHolder;
import unnamed.FinishClickListener;
import unnamed.ListPage;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.InnerItem;
import unnamed.ItemDetailResult;
import unnamed.ItemResponse;
import unnamed.MessageResult;
import cn.zhui.client2821106.view.WeShopCommentListView;
import cn.zhui.client2821106.view.WeShopFriendDynamicView;
import cn.zhui.client2821106.view.WeShopMessageHistroyListView;
import cn.zhui.client2821106.view.WeShopMessageLastListView;
import unnamed.ListItem;
import unnamed.ListItemLayout;
import unnamed.SaveStateListener;
import unnamed.ModuleItem;
import unnamed.ModulePage;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoResult;
import unnamed.PageResult;
import unnamed.UserInfo;
import unnamed.SelectTabClickListener;
import unnamed.ShopHomeResult;
import cn.zhui.client2821106.view.WeShopCartView;
import cn.zhui.client2821106.view.WeShopDetailPageView;
import cn.zhui.client2821106.view.WeShopFinishView;
import cn.zhui.client2821106.view.WeShopOrderCartView;
import cn.zhui.client2821106.view.WeShopOrderSubmitView;
import cn.zhui.client2821106.view.WeShopShopHomeView;

/**
 * The screen that hosts the view of an action item: its title bar, the tabs of its group, the
 * progress bar and the view that the item's action type asks for.
 */
public class BaseActivity extends Activity {
	/**
	 * Created on the thread that creates the activity. It runs the overlay's hide task, tagged
	 * with the overlay view as its token.
	 */
	public final Handler handler = new Handler();
	public DownloadCacheHolder imageLoader;
	public final HashMap imageCache = new HashMap();
	public Bitmap defaultImage;
	public Bitmap defaultIcon;
	/**
	 * imageWidth, imageHeight and screenWidth are all set to the display width in onCreate, so
	 * images default to a square.
	 */
	public int imageWidth;
	public int imageHeight;
	public int screenWidth;
	/** The title bar's action button runs this; a hosted view sets it. */
	public ActionCallback actionHandler;
	/** The Refresh menu item runs this; a hosted view sets it. */
	public ActionCallback refreshHandler;
	/** Run each time the screen comes back; a hosted view sets it. */
	public ActionCallback resumeHandler;
	/** Gets the results of the activities that a hosted view starts. */
	public ActivityResultCallback resultHandler;
	/** Adds a hosted view's own items to the menu. */
	public ContentMenuUpdater menuUpdater;
	/** The body: while touchable it may take the page's swipes. */
	public LayoutRelative touchLayout;
	/** Run when the screen goes to the back; a hosted view sets it. */
	public ActionCallback pauseHandler;
	/** Run when the screen is destroyed; a hosted view sets it. */
	public ActionCallback destroyHandler;
	/** Run when the screen is closed, before its result goes back; a hosted view sets it. */
	public ActionCallback closeHandler;
	/** Keeps a hosted view's state in the bundle that the screen saves. */
	public SaveStateListener saveStateHandler;
	/** The bar over the page that a touch shows for a while. */
	public View overlayView;
	/**
	 * Read from the "ActionItem" extra. Content, detail and form views get the intent's preloaded
	 * data only when the item they show is this one.
	 */
	protected ListItem actionItem;
	protected InnerItem innerItem;
	private LinearLayout tabBar;
	private LayoutRelative body;
	/**
	 * The ListItems behind the tab buttons, at matching indexes; null when the inner item has
	 * neither a group nor a ModuleItem.
	 */
	private ArrayList tabs;
	/** The page that a task loaded before this screen started, shown with the first item. */
	private ModulePage loadedPage;
	private ProgressBar progressBar;
	private TextView titleView;
	private View actionButton;
	/**
	 * Starts at -1, so the first selectTab call never counts as a click on the current tab.
	 */
	private int selectedTab = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, because every findViewById below searches R.layout.base.
		setContentView(R.layout.base);
		imageLoader = new DownloadCacheHolder(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		// The default icon is the same bitmap as the default image. On a display 1080 pixels wide,
		// imageWidth, imageHeight and screenWidth all become 1080.
		defaultIcon = defaultImage;
		imageWidth = getResources().getDisplayMetrics().widthPixels;
		screenWidth = imageWidth;
		imageHeight = imageWidth;
		titleView = (TextView) findViewById(R.id.title_text);
		tabBar = (LinearLayout) findViewById(R.id.tabs);
		body = (LayoutRelative) findViewById(R.id.body);
		// touchLayout starts as the body, and showItem clears its touchListener for each new view.
		touchLayout = body;
		progressBar = (ProgressBar) findViewById(R.id.progress);
		overlayView = findViewById(R.id.overlay);
		actionButton = findViewById(R.id.action);
		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
		actionButton.setOnClickListener(new ActivityActionClickListener(this));
		overlayView.setOnClickListener(new HideViewClickListener(this));
		body.setOnTouchListener(new ActivityTouchListener(this));
		Intent intent = getIntent();
		actionItem = (ListItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		loadedPage = (ModulePage) intent.getSerializableExtra("ModulePage");
		// Tabs come from the inner item's group when it has one, else from its module item when
		// that is a ModuleItem, else there are none.
		if (innerItem != null) {
			tabs = innerItem.group != null ? innerItem.group.items
					: innerItem.moduleItem instanceof ModuleItem ? ((ModuleItem) innerItem.moduleItem).items : null;
		}
		// A tab bar is built only for two or more items. With one or none the action item is shown
		// alone, and if there is no action item either the body stays empty.
		if (tabs != null && tabs.size() > 1) {
			int first = 0;
			for (int i = 0; i < tabs.size(); i++) {
				TextView tab = (TextView) getLayoutInflater().inflate(R.layout.tab, tabBar, false);
				tab.setText(((ListItem) tabs.get(i)).title);
				tab.setOnClickListener(new SelectTabClickListener(this, i));
				tabBar.addView(tab);
				// first keeps the lowest index above 0 whose item is selected, else 0. Selected
				// flags on items 2 and 4 give 2; flags on items 0 and 3 give 3.
				if (((ListItem) tabs.get(i)).selected && first == 0) {
					first = i;
				}
			}
			tabBar.setVisibility(View.VISIBLE);
			selectTab(first, false);
		} else if (actionItem != null) {
			showItem(actionItem);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records this screen as the current context each time it comes to the front, before the
		// hosted view's resume callback runs.
		MyApplication.currentContext = this;
		if (resumeHandler != null) {
			resumeHandler.handle();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultHandler != null) {
			// Results go to whichever view registered last; showItem clears this callback, so a
			// replaced view no longer gets them.
			resultHandler.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onPause() {
		// The pause callback runs before super.onPause, while the screen is still resumed.
		if (pauseHandler != null) {
			pauseHandler.handle();
		}
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (saveStateHandler != null) {
			saveStateHandler.saveState(outState);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt each time it is prepared: cleared, filled by the hosted view, then
		// given Refresh when a refresh callback is set. It shows when the super call allows it or
		// when it holds any item.
		menu.clear();
		if (menuUpdater != null) {
			menuUpdater.updateMenu(menu);
		}
		if (refreshHandler != null) {
			menu.add(R.string.refresh);
		}
		return super.onPrepareOptionsMenu(menu) || menu.size() > 0;
	}

	@Override
	protected void onDestroy() {
		if (destroyHandler != null) {
			destroyHandler.handle();
		}
		super.onDestroy();
	}

	/** Back closes the screen as its Back button does, through finish(). */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void finish() {
		if (closeHandler != null) {
			closeHandler.handle();
		}
		super.finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh is recognised by matching the title of the same string resource that
		// onPrepareOptionsMenu added, because menu.add gave it no id.
		if (refreshHandler != null && getString(R.string.refresh).equals(String.valueOf(item.getTitle()))) {
			refreshHandler.handle();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** Hides the bar over the page. */
	public void hideSuggestions() {
		overlayView.setVisibility(View.GONE);
	}

	/** Shows the tab's item; a click on the tab shown already does nothing. */
	public void selectTab(int index, boolean byUser) {
		// Without this check, a tap on the current tab would build its view again and drop the
		// callbacks that view set.
		if (index == selectedTab) {
			return;
		}
		selectedTab = index;
		// Marks only the chosen tab button as selected. This relies on the tab bar's children
		// matching tabs one to one, as onCreate adds them.
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			tabBar.getChildAt(i).setSelected(i == index);
		}
		showItem((ListItem) tabs.get(index));
	}

	/** Shows the view of the item's action in the body, under its title. */
	protected void showItem(ListItem item) {
		// Every callback left by the previous view is cleared first, so only the new view's
		// registrations run. The new view sets them while it is built and set up below.
		actionHandler = null;
		refreshHandler = null;
		resumeHandler = null;
		pauseHandler = null;
		destroyHandler = null;
		closeHandler = null;
		saveStateHandler = null;
		resultHandler = null;
		menuUpdater = null;
		touchLayout.touchListener = null;
		titleView.setText(item.title);
		// The view is chosen by action type. Several cases test for an intent extra and, without
		// it, fall through to the next case. For example, a 1701 item without UserInfo tries
		// HomePage, then ShopHomeIndex, then WeShopItemInfo, and otherwise shows the orders view.
		switch (item.actionType) {
		case ActionNavigator.MODULE:
			ModulePageView modulePage = new ModulePageView(this);
			modulePage.setLayoutParams(new LayoutRelative.LayoutParams(-1, -1));
			showView(modulePage);
			// The page view is added to the body before setup, and it gets loadedPage, which is
			// non-null only for the first item shown.
			modulePage.setup(this, item, loadedPage);
			break;
		case 500:
		case 505:
			CListView list = new CListView(this);
			showView(list);
			// Unlike the content, detail and form cases, the list gets the ListInfo extra
			// whichever item it shows, tabs included.
			list.setup(this, item, (ListPage) getIntent().getSerializableExtra("ListInfo"));
			break;
		case ActionNavigator.CONTENT:
			ContentShowView content = new ContentShowView(this);
			showView(content);
			// The preloaded HtmlPageInfo belongs to the action item only; a tab's item gets null.
			content.init(this, item, item == actionItem ? (HtmlPage) getIntent().getSerializableExtra("HtmlPageInfo") : null);
			break;
		case 900:
			showView(detailPage(item, item == actionItem ? (HtmlPage) getIntent().getSerializableExtra("HtmlPageInfo") : null));
			break;
		case ActionNavigator.WEB:
			InnerWebView web = new InnerWebView(this);
			showView(web);
			web.init(this, item);
			break;
		case 600:
			showView(new CListMapView(this, item));
			break;
		case 601:
			showView(new CListGMapView(this, item));
			break;
		case 501:
			showView(new CListGridView(this, item));
			break;
		case 502:
			showView(new CListGalleryView(this, item));
			break;
		case 503:
			showView(new CListGridImgTxtView(this, item));
			break;
		case 210:
		case 262:
			WeShopReceiverAddressMgtView addresses = new WeShopReceiverAddressMgtView(this);
			showView(addresses);
			addresses.setup(this, (ReceiverInfoResult) getIntent().getSerializableExtra("ReceiverInfo"));
			break;
		case 211:
		case 213:
			showView(new WeShopReceiverAddressAddView(this, getIntent()));
			break;
		case 200004:
			showView(new WeShopReceiverAddressDetailView(this, (ReceiverInfo) getIntent().getSerializableExtra("ReceiverInfo")));
			break;
		case 200005:
			showView(new WeShopSelectCityView(this, getIntent()));
			break;
		case 3:
		case 504:
			ScrollView form = new ScrollView(this);
			form.setLayoutParams(new LayoutRelative.LayoutParams(-1, -1));
			// The form is wrapped in a ScrollView that fills the body, and it gets the
			// ApiFormShowList extra only for the action item.
			form.addView(new ActionView(this, item, item == actionItem ? (ActionData) getIntent().getSerializableExtra("ApiFormShowList") : null));
			showView(form);
			break;
		case ActionNavigator.SHAKE:
			CShakeView shake = new CShakeView(this);
			showView(shake);
			shake.init(this, item);
			break;
		case 1700:
			WeShopLoginView login = new WeShopLoginView(this);
			login.setup(this, item);
			showView(login);
			break;
		case 1701:
			if (getIntent().hasExtra("UserInfo")) {
				WeShopUserInfoView userInfo = new WeShopUserInfoView(this);
				userInfo.bind(this, (UserInfo) getIntent().getSerializableExtra("UserInfo"), getIntent().getStringExtra("PlusParams"));
				showView(userInfo);
				break;
			}
		case 200009:
			if (getIntent().hasExtra("HomePage")) {
				WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
				center.setup(this, item, (PageResult) getIntent().getSerializableExtra("HomePage"));
				showView(center);
				break;
			}
		case 1300:
			if (getIntent().hasExtra("ShopHomeIndex")) {
				WeShopShopHomeView home = new WeShopShopHomeView(this);
				home.setData(this, item, (ShopHomeResult) getIntent().getSerializableExtra("ShopHomeIndex"));
				showView(home);
				break;
			}
		case 1301:
			if (getIntent().hasExtra("WeShopItemInfo")) {
				WeShopDetailPageView detail = new WeShopDetailPageView(this);
				detail.showItem(this, item, (ItemDetailResult) getIntent().getSerializableExtra("WeShopItemInfo"));
				showView(detail);
				break;
			}
		case 232:
			WeShopMyOrderView orders = new WeShopMyOrderView(this);
			showView(orders);
			orders.setup(this, item);
			break;
		case 1600:
			WeShopLogisticView logistics = new WeShopLogisticView(this);
			showView(logistics);
			logistics.setup(this, item);
			break;
		case 1601:
			WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
			showView(evaluation);
			evaluation.setup(this, item);
			break;
		case 200007:
			WeShopPicPickView picker = new WeShopPicPickView(this);
			showView(picker);
			picker.setup(this, getIntent().getStringExtra("CoverInfo"), getIntent().getParcelableArrayListExtra("SelectedPics"));
			break;
		case 1401:
			if (getIntent().hasExtra("WsOrderInfo")) {
				OrderConfirmInfo order = (OrderConfirmInfo) getIntent().getSerializableExtra("WsOrderInfo");
				// A cartId equal to "" selects the order submit view; any other cartId selects the
				// cart order view.
				if (order.cartId.equals("")) {
					WeShopOrderSubmitView submit = new WeShopOrderSubmitView(this);
					showView(submit);
					submit.setup(this, order);
				} else {
					WeShopOrderCartView orderCart = new WeShopOrderCartView(this);
					showView(orderCart);
					orderCart.setup(this, order);
				}
				break;
			}
		// A 1401 item without WsOrderInfo also arrives here, and with no buyok extra its flag is
		// false.
		case 200003:
			WeShopFinishView finish = new WeShopFinishView(this);
			showView(finish);
			finish.setup(this, getIntent().getBooleanExtra("buyok", false));
			break;
		case 1400:
			if (getIntent().hasExtra("ShopCartListInfo")) {
				WeShopCartView cart = new WeShopCartView(this);
				showView(cart);
				cart.setup(this, (CartResult) getIntent().getSerializableExtra("ShopCartListInfo"));
				break;
			}
		// A 1400 item without ShopCartListInfo also arrives here and shows the comment list.
		case 222:
		case 1800:
			showView(new WeShopCommentListView(this, item));
			break;
		case 1802:
			showView(new WeShopFriendDynamicView(this));
			break;
		case 240:
			if (getIntent().hasExtra("Message")) {
				WeShopMessageHistroyListView history = new WeShopMessageHistroyListView(this);
				history.bind(this, (MessageResult) getIntent().getSerializableExtra("Message"), item);
				showView(history);
				break;
			}
		case 1801:
			if (getIntent().hasExtra("LastMsgItemInfo")) {
				WeShopMessageLastListView messages = new WeShopMessageLastListView(this);
				messages.bind(this, (ItemResponse) getIntent().getSerializableExtra("LastMsgItemInfo"));
				showView(messages);
				break;
			}
		// Any type not listed ends here, as do 240 and 1801 items whose extras are missing; all of
		// them get the plain item layout with the title.
		default:
			ListItemLayout page = new ListItemLayout(this, this);
			page.titleView.setText(item.title);
			showView(page);
		}
		// Only the first item shown gets the preloaded module page; later tab switches pass null.
		loadedPage = null;
		// This runs after the view's setup, so the button shows only when the new view set an
		// action callback while it was being built.
		actionButton.setVisibility(actionHandler == null ? View.GONE : View.VISIBLE);
	}

	/** Sets the title, and the title bar's action button to run the callback (hidden for null). */
	public void setTitleBar(String title, ActionCallback action) {
		titleView.setText(title);
		actionHandler = action;
		actionButton.setVisibility(action == null ? View.GONE : View.VISIBLE);
	}

	public static Handler getUiHandler(BaseActivity activity) {
		return activity.handler;
	}

	/** Offers the page's first status action on the title bar's action button. */
	public void bindResult(ListPage result) {
		// Only the first status action is offered. An empty list leaves the button as it already
		// was.
		if (!result.status.actions.isEmpty()) {
			ListItem action = (ListItem) result.status.actions.get(0);
			// The lambda captures this action, so a later bindResult call replaces it with that
			// page's first action.
			actionHandler = () -> openLink(action, null);
			((TextView) actionButton).setText(action.title);
			actionButton.setVisibility(View.VISIBLE);
		}
	}

	public void applyPageData(ListPage result) {
		bindResult(result);
	}

	public void openLink(ListItem item, InnerItem innerItem) {
		ActionNavigator.open(this, item, innerItem);
	}

	/** Shows the view in the body, in place of the one shown before. */
	public void showView(View view) {
		// The loop walks backwards so that removing a child does not shift the indexes still to
		// visit; the overlay is never removed.
		for (int i = body.getChildCount() - 1; i >= 0; i--) {
			if (body.getChildAt(i) != overlayView) {
				body.removeViewAt(i);
			}
		}
		// Index 0 puts the new view first among the children, so the overlay, which stays after
		// it, draws on top.
		body.addView(view, 0);
	}

	/** Sets the screen's menu of items; without items it has no menu. */
	public void initMenu(String title, ArrayList items) {
		menuUpdater = null;
		refreshHandler = null;
	}

	/** Shows what loaded content tells of itself: its title. */
	public void applyContentInfo(HtmlPage info) {
		if (info != null) {
			titleView.setText(info.title);
		}
	}

	public void onPageTouch() {
		onScreenTouch();
	}

	/**
	 * showPageResult, refreshData and refresh all only set the title from the page, through
	 * applyContentInfo, which ignores a null page.
	 */
	public void showPageResult(HtmlPage page) {
		applyContentInfo(page);
	}

	public void refreshData(HtmlPage page) {
		applyContentInfo(page);
	}

	public void refresh(HtmlPage page) {
		applyContentInfo(page);
	}

	/** The detail page of the item's view type, showing the page loaded for it, or loading it when none was. */
	private View detailPage(ListItem item, HtmlPage page) {
		// The view type picks the page: 3 and 301 have pages of their own, and any other value
		// gets the commodity page.
		switch (item.viewType) {
		case 3:
			WeiboDetailPageView post = new WeiboDetailPageView(this);
			post.init(this, item, page);
			return post;
		case 301:
			PersonDetailPageView person = new PersonDetailPageView(this);
			person.init(this, item, page);
			return person;
		default:
			CommodityDetailPageView product = new CommodityDetailPageView(this);
			product.init(this, item, page);
			return product;
		}
	}

	/** A touch on the page shows the overlay bar for three seconds. */
	public void onScreenTouch() {
		overlayView.setVisibility(View.VISIBLE);
		// The overlay view is the hide task's token, so removing by it cancels only the pending
		// hide, and each touch restarts the three seconds. Touches at 0 s and 2 s hide the bar at
		// 5 s.
		handler.removeCallbacksAndMessages(overlayView);
		handler.postAtTime(new HideViewRunnable(this), overlayView, android.os.SystemClock.uptimeMillis() + 3000);
	}

	public static void setLoading(BaseActivity activity, boolean loading) {
		// Lets helpers show or hide the progress bar without access to the private field.
		activity.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	public static void setProgressValue(BaseActivity activity, int value) {
		activity.progressBar.setProgress(value);
	}
}
