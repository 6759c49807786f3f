/*
 * Builds the shop user's page once bind is called: it inflates the layout, hides the pull header
 * above the top, and adds five order-filter cells, each with a hidden count badge. It fills the
 * user's fields, links and product rows from the FeedItem, then starts the avatar load and a
 * background order-count load. Touches pass through PullState with the scroll offset, and
 * applyOffset moves the header by the amounts given. expand, also reached from the activity's
 * refresh handler and from reauthenticate, reloads the counts, while the static accessors give
 * helper classes the widgets, badges, state and info.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.RoundImageView;
import unnamed.ActionNavigator;
import unnamed.ActivityResultHandler;
import unnamed.AvatarLoadRunnable;
import unnamed.AvatarLoadTask;
import unnamed.FeedItem;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.GoodsItem;
import unnamed.LinkFirstClickListener;
import unnamed.LinkSecondClickListener;
import unnamed.LinkThirdClickListener;
import unnamed.ListItem;
import unnamed.OptionListOpenClickListener;
import unnamed.OrderCountTask;
import unnamed.OrderFirstClickListener;
import unnamed.OrderMoreClickListener;
import unnamed.OrderSecondClickListener;
import unnamed.OrderThirdClickListener;
import unnamed.PullState;
import unnamed.UserInfo;
import unnamed.UserInfoFieldClickListener;
import unnamed.UserInfoItemClickListener;
import unnamed.UserInfoLinkThreeClickListener;
import unnamed.UserInfoLinkTwoClickListener;
import unnamed.UserInfoMessageClickListener;
import unnamed.UserInfoRequestClickListener;
import unnamed.UserInfoSecondLinkTwoClickListener;
import unnamed.UserInfoTouchListener;

/**
 * The shop user's own page: his picture and fields, his links, the number of his orders in each
 * state with the filters that list them, his recent orders, messages, addresses and settings.
 */
public class WeShopUserInfoView extends LinearLayout {
	/**
	 * Bound to the looper of the constructing thread; showError and the avatar loads post through
	 * it.
	 */
	private final Handler handler = new Handler();
	private final PullState pullState = new PullState();
	private BaseActivity activity;
	private FeedItem info;
	/**
	 * Holds the plusParams passed to bind, returned by getHideAccount.
	 */
	private String hideAccount;
	/** The type of the last action opened from here, that tells what to reload on the way back. */
	private int actionType;
	private int selectedIndex;
	private RoundImageView avatarView;
	private View header;
	private View refreshHint;
	private View orderPanel;
	private View loadingView;
	private ScrollView scrollView;
	/**
	 * Count badges in filter order: to pay, to ship, to receive, to comment, refunds; the getters
	 * use the same indexes 0 to 4.
	 */
	private final TextView[] badges = new TextView[5];

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, UserInfo userInfo, String plusParams) {
		this.activity = activity;
		this.hideAccount = plusParams;
		inflate(activity, R.layout.weshop_user_info, this);
		header = findViewById(R.id.pull_header);
		((LayoutParams) header.getLayoutParams()).topMargin = -header.getLayoutParams().height;
		refreshHint = findViewById(R.id.refresh_hint);
		scrollView = (ScrollView) findViewById(R.id.page_scroll);
		scrollView.setOnTouchListener(new UserInfoTouchListener(this));
		avatarView = (RoundImageView) findViewById(R.id.user_avatar);
		orderPanel = findViewById(R.id.order_panel);
		loadingView = findViewById(R.id.order_loading);
		// The labels, the filters and the loop bound must keep the same order and count of five;
		// cell i gets labels[i], badges[i] and filters[i].
		int[] labels = { R.string.to_pay, R.string.to_ship, R.string.to_receive, R.string.to_comment, R.string.refunds };
		View.OnClickListener[] filters = { new FilterType3ClickListener(this), new FilterType4ClickListener(this), new FilterType5ClickListener(this),
				new FilterType6ClickListener(this), new FilterType8ClickListener(this) };
		LinearLayout filterRow = (LinearLayout) findViewById(R.id.order_filters);
		for (int i = 0; i < 5; i++) {
			LinearLayout cell = new LinearLayout(activity);
			cell.setOrientation(VERTICAL);
			cell.setPadding(8, 8, 8, 8);
			TextView label = new TextView(activity);
			label.setText(labels[i]);
			cell.addView(label);
			badges[i] = new TextView(activity);
			badges[i].setVisibility(GONE);
			cell.addView(badges[i]);
			cell.setOnClickListener(filters[i]);
			// Width 0 with weight 1 gives the five cells equal shares of the row.
			filterRow.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		findViewById(R.id.favorites).setOnClickListener(new UserInfoItemClickListener(this, 505));
		findViewById(R.id.addresses).setOnClickListener(new UserInfoRequestClickListener(this));
		findViewById(R.id.options).setOnClickListener(new OptionListOpenClickListener(this));
		// Both replace the activity's earlier handlers; the refresh handler reloads the counts
		// through expand.
		activity.resultHandler = new ActivityResultHandler(this);
		activity.refreshHandler = () -> expand(this);
		// Must be set before show, which reads info and its user and sections.
		info = userInfo.info;
		show();
		handler.post(new AvatarLoadRunnable(this, info, avatarView));
		// The counts load on a new thread each time, here and in expand.
		new Thread(new OrderCountTask(this)).start();
	}

	/** Shows the user's fields, links and recent orders. */
	private void show() {
		((TextView) findViewById(R.id.user_name)).setText(info.user.name);
		((TextView) findViewById(R.id.user_phone)).setText(info.user.phone);
		avatarView.setOnClickListener(new UserInfoLinkTwoClickListener(this, info));
		findViewById(R.id.user_name).setOnClickListener(new UserInfoSecondLinkTwoClickListener(this, info));
		link(R.id.link_one, info.linkOne, new UserInfoFieldClickListener(this, info));
		link(R.id.link_three, info.linkThree, new UserInfoLinkThreeClickListener(this, info));
		findViewById(R.id.messages).setOnClickListener(new UserInfoMessageClickListener(this, info));
		row(R.id.link_items, info.linkSection, new LinkFirstClickListener(this, info), new LinkSecondClickListener(this, info), new LinkThirdClickListener(this, info));
		row(R.id.order_items, info.orderSection, new OrderFirstClickListener(this, info), new OrderSecondClickListener(this, info), new OrderThirdClickListener(this, info));
		TextView more = (TextView) findViewById(R.id.order_more);
		// With no more item the text is empty and the order panel is hidden; otherwise the panel
		// shows.
		more.setText(info.orderSection.moreItem == null ? "" : info.orderSection.moreItem.title);
		more.setOnClickListener(new OrderMoreClickListener(this, info));
		orderPanel.setVisibility(info.orderSection.moreItem == null ? GONE : VISIBLE);
	}

	private void link(int id, FeedItem.Link link, View.OnClickListener listener) {
		TextView view = (TextView) findViewById(id);
		// A null link hides its view and leaves its old text and listener in place.
		view.setVisibility(link == null ? GONE : VISIBLE);
		if (link != null) {
			view.setText(link.url.title);
			view.setOnClickListener(listener);
		}
	}

	/** The names of the section's first three products, each opening its product. */
	private void row(int id, FeedItem.Section section, View.OnClickListener... listeners) {
		LinearLayout row = (LinearLayout) findViewById(id);
		// Cleared first, so calling show again, as openItem does, does not add the names twice.
		row.removeAllViews();
		// At most three names; with one item only listeners[0] is used, so callers must pass at
		// least as many listeners as names shown, three here.
		for (int i = 0; i < Math.min(3, section.items.size()); i++) {
			TextView name = new TextView(activity);
			name.setPadding(8, 8, 8, 8);
			name.setText(((GoodsItem) section.items.get(i)).name);
			name.setOnClickListener(listeners[i]);
			row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Tracked before the children see the event, and the result of super is returned
		// unchanged, so tracking never consumes a touch.
		pullState.track(event, scrollView.getScrollY());
		return super.dispatchTouchEvent(event);
	}

	/** Shows the user's page loaded again, with the item that lists all his orders. */
	public void openItem(ListItem item, int actionId) {
		// Redraws from the current info, which setUserInfo may have replaced, then posts the
		// avatar reload.
		show();
		handler.post(new AvatarLoadTask(this));
	}

	/** Loads the order counts again. */
	public static void expand(WeShopUserInfoView view) {
		// Changes views, so it must run on the UI thread; nothing in this method hides the loading
		// view again.
		view.refreshHint.setVisibility(GONE);
		view.loadingView.setVisibility(VISIBLE);
		new Thread(new OrderCountTask(view)).start();
	}

	public static void reauthenticate(WeShopUserInfoView view) {
		expand(view);
	}

	public static void applyOffset(WeShopUserInfoView view, int offset) {
		LayoutParams params = (LayoutParams) view.header.getLayoutParams();
		// Offsets add up: a margin of -120 moved by 30 becomes -90; setLayoutParams applies the
		// change.
		params.topMargin += offset;
		view.header.setLayoutParams(params);
	}

	/** Shows the server's message; called off the UI thread. */
	public static void showError(WeShopUserInfoView view, BaseActivity activity, String message) {
		// Posting lets worker threads call this; the dialog opens on the handler's thread.
		view.handler.post(() -> ActionNavigator.showError(activity, message, null));
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopUserInfoView view) {
		return view.handler;
	}

	public static FeedItem.User getAccountInfo(WeShopUserInfoView view) {
		// Throws NullPointerException before bind has set info.
		return view.info.user;
	}

	public static void setUserInfo(WeShopUserInfoView view, FeedItem info) {
		view.info = info;
	}

	public static FeedItem.Section getUserEntry(WeShopUserInfoView view) {
		return view.info.orderSection;
	}

	public static PullState getPullState(WeShopUserInfoView view) {
		return view.pullState;
	}

	public static RoundImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static View getContentView(WeShopUserInfoView view) {
		return view.header;
	}

	public static View getDetailView(WeShopUserInfoView view) {
		return view.refreshHint;
	}

	public static View getLoadingView(WeShopUserInfoView view) {
		return view.loadingView;
	}

	public static View getOrderPanel(WeShopUserInfoView view) {
		return view.orderPanel;
	}

	public static TextView getPayBadge(WeShopUserInfoView view) {
		return view.badges[0];
	}

	public static TextView getShipBadge(WeShopUserInfoView view) {
		return view.badges[1];
	}

	public static TextView getReceiveBadge(WeShopUserInfoView view) {
		return view.badges[2];
	}

	public static TextView getCommentBadge(WeShopUserInfoView view) {
		return view.badges[3];
	}

	public static TextView getRefundBadge(WeShopUserInfoView view) {
		return view.badges[4];
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	/**
	 * Returns actionType, the value setActionType stores.
	 */
	public static int getErrorCode(WeShopUserInfoView view) {
		return view.actionType;
	}

	public static void setActionType(WeShopUserInfoView view, int actionType) {
		view.actionType = actionType;
	}

	public static void setSelectedIndex(WeShopUserInfoView view, int index) {
		view.selectedIndex = index;
	}
}
