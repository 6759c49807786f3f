/*
 * Builds a product page from a detail result that is already loaded. showItem inflates the layout
 * and fills in the gallery, title, price, option buttons, count picker, favourites, entry buttons,
 * description and comment list. It wires each control to a listener that is given this view.
 * priceChanged keeps the price and the buy parameter in step, and both inner listeners call it
 * when the option or the count changes. A daemon thread drives the gallery when there is more than
 * one picture. The activity's destroy and resume handlers are replaced, and the resume one is run
 * at once. The static accessors let the listener and task objects read and change the view's
 * state.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.MyGallery;
import unnamed.ActionNavigator;
import unnamed.AlbumItemClickListener;
import unnamed.AddCartClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.CancelRequestsCallback;
import unnamed.CartCountTask;
import unnamed.CommentClickListener;
import unnamed.DetailLoadStarter;
import unnamed.ExpandClickListener;
import unnamed.FavoriteClickListener;
import unnamed.ShopLinkClickListener;
import unnamed.ItemDetailResult;
import unnamed.DetailCommentAdapter;
import unnamed.ListEntry;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.AllCommentsClickListener;
import unnamed.DetailGalleryAdapter;
import unnamed.PicturesClickListener;
import unnamed.PriceChangeListener;
import unnamed.PriceTextUpdater;
import unnamed.SellerLinkClickListener;
import unnamed.WeShopShareClickListener;
import unnamed.DetailsTabClickListener;
import unnamed.CommentsTabClickListener;
import unnamed.ThumbAdapter;
import unnamed.UserInfoTask;
import unnamed.WeShopDetailActionListener;

/**
 * A product's detail: its pictures, price by the chosen option and count, favourites, the tabs of
 * its description and its comments, and the buttons to its cart.
 */
public class WeShopDetailPageView extends FrameLayout {
	/**
	 * Created with the view, so anything posted to it runs on the thread that built the view.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ItemDetailResult detail;
	private ListItem shareAction;
	private MyGallery gallery;
	private TextView priceText;
	private NumberPicker quantityPicker;
	/**
	 * The price of one unit: the item's price until an option is checked, then that option's
	 * price.
	 */
	private double unitPrice;
	/**
	 * Stays 0 until an option is checked. An item with no options sends OptionId=0 in its buy
	 * parameter.
	 */
	private long optionId;
	/**
	 * The buy action's parameter as it first arrived. priceChanged rebuilds from this copy each
	 * time, so option and count pairs never pile up.
	 */
	private String buyParam;
	private PriceChangeListener priceListener;
	private ImageView favoriteIcon;
	private TextView favoriteCountText;
	private View favoriteLayout;
	private GridView thumbGrid;
	private ThumbAdapter thumbAdapter;
	private View moreFavoritesView;
	private View detailPanel;
	private View commentPanel;
	private EditText commentEdit;
	private ListView commentList;
	private DetailCommentAdapter commentAdapter;
	private LoadingDialog progressDialog;
	private String inputText;
	private long replyUserId;
	private long replyCommentId;
	private View contentView;
	private View arrowView;
	/**
	 * Boxed and starting as TRUE, so the description counts as expanded at first.
	 */
	private Boolean expanded = Boolean.TRUE;
	private boolean animating;
	private boolean scrollingBack;
	private boolean userScrolled;
	private TextView cartBadge;
	private CartCountTask cartCountTask;
	private UserInfoTask userInfoTask;
	private Thread slideshow;

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/** Shows the product that the detail holds. */
	public void showItem(BaseActivity activity, ListItem actionItem, ItemDetailResult detail) {
		this.activity = activity;
		this.detail = detail;
		shareAction = actionItem;
		inflate(activity, R.layout.weshop_detail, this);
		progressDialog = LoadingDialog.create(activity);
		ItemDetailResult.Info item = detail.item;
		gallery = (MyGallery) findViewById(R.id.gallery);
		gallery.setAdapter(new DetailGalleryAdapter(this, item.pictureUrls));
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		findViewById(R.id.pictures).setOnClickListener(new PicturesClickListener(this));
		findViewById(R.id.item_share).setOnClickListener(new WeShopShareClickListener(this));
		((TextView) findViewById(R.id.item_title)).setText(item.title);
		priceText = (TextView) findViewById(R.id.item_price);
		priceListener = new PriceTextUpdater(this);
		// Set before the picker and options are wired, so priceChanged already has a price and a
		// base parameter when it first runs below.
		unitPrice = item.price.value;
		buyParam = item.buyAction.actionParam;
		quantityPicker = (NumberPicker) findViewById(R.id.quantity);
		quantityPicker.setMinValue(1);
		// The maximum is at least 1, so a stock of 0 or less still allows a count of 1. A stock of
		// 5 allows counts from 1 to 5.
		quantityPicker.setMaxValue(Math.max(1, item.stock));
		quantityPicker.setOnValueChangedListener(new CountChangeListener(this));
		RadioGroup options = (RadioGroup) findViewById(R.id.options);
		for (int i = 0; i < item.options.size(); i++) {
			ItemDetailResult.Option option = (ItemDetailResult.Option) item.options.get(i);
			RadioButton button = new RadioButton(activity);
			// Button ids are the option index plus one, so the first option has id 1.
			// OptionCheckListener subtracts one to get the index back.
			button.setId(i + 1);
			button.setText(option.name);
			options.addView(button);
		}
		// The listener is attached before check(1), so checking the first option fires it and sets
		// that option's price and id.
		options.setOnCheckedChangeListener(new OptionCheckListener(this));
		// With options, the first one is checked and its listener updates the price. Without
		// options, priceChanged runs directly with the item's own price and option id 0.
		if (item.options.size() > 0) {
			options.check(1);
		} else {
			priceChanged();
		}
		favoriteIcon = (ImageView) findViewById(R.id.favorite_icon);
		favoriteIcon.setImageResource(item.favorited ? R.drawable.favorite_on : R.drawable.favorite_off);
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
		favoriteCountText = (TextView) findViewById(R.id.favorite_count);
		refreshFavoriteCount(this);
		favoriteLayout = findViewById(R.id.favorite_layout);
		thumbGrid = (GridView) findViewById(R.id.favorite_grid);
		moreFavoritesView = findViewById(R.id.favorite_more);
		thumbAdapter = new ThumbAdapter(this, item.favorites);
		thumbGrid.setAdapter(thumbAdapter);
		// The grid shows only when the item has favourites. The More view shows only when the
		// favourite count is over 6, so a count of 7 shows it and 6 hides it.
		favoriteLayout.setVisibility(item.favorites.size() > 0 ? VISIBLE : GONE);
		moreFavoritesView.setVisibility(item.favoriteCount > 6 ? VISIBLE : GONE);
		// Entries 0, 1 and 2 feed the shop link, seller link and cart buttons. A button whose
		// index is past the end of the entries list is hidden.
		showEntry(R.id.shop_link, 0, new ShopLinkClickListener(this));
		showEntry(R.id.seller_link, 1, new SellerLinkClickListener(this));
		showEntry(R.id.cart, 2, new WeShopDetailActionListener(this));
		cartBadge = (TextView) findViewById(R.id.cart_count);
		findViewById(R.id.add_cart).setOnClickListener(new AddCartClickListener(this));
		detailPanel = findViewById(R.id.detail_panel);
		commentPanel = findViewById(R.id.comment_panel);
		findViewById(R.id.tab_details).setOnClickListener(new DetailsTabClickListener(this));
		findViewById(R.id.tab_comments).setOnClickListener(new CommentsTabClickListener(this));
		((TextView) findViewById(R.id.description)).setText(item.description);
		// This is the same description view whose text was just set. The expand control animates
		// it together with the arrow.
		contentView = findViewById(R.id.description);
		arrowView = findViewById(R.id.arrow);
		findViewById(R.id.expand).setOnClickListener(new ExpandClickListener(this));
		commentEdit = (EditText) findViewById(R.id.comment_edit);
		commentList = (ListView) findViewById(R.id.comment_list);
		commentAdapter = new DetailCommentAdapter(this, detail.comments.items);
		commentList.setAdapter(commentAdapter);
		findViewById(R.id.comment_send).setOnClickListener(new CommentClickListener(this));
		findViewById(R.id.all_comments).setOnClickListener(new AllCommentsClickListener(this));
		// Opens on the description tab.
		setTab(1);
		// One picture needs no slideshow. The daemon flag means this thread does not keep the
		// process alive.
		if (item.pictureUrls.size() > 1) {
			slideshow = new Thread(new AutoScrollRunnable(this));
			slideshow.setDaemon(true);
			slideshow.start();
		}
		// The resume handler is also run once right away, so what it starts happens on first show,
		// not only on a later resume.
		activity.destroyHandler = new CancelRequestsCallback(this);
		activity.resumeHandler = new DetailLoadStarter(this, detail);
		activity.resumeHandler.handle();
	}

	/**
	 * Shows the button for entry index with its link title, or hides it when the detail has too
	 * few entries. For example, with two entries the cart button (index 2) is hidden. The cart
	 * button keeps its own layout text and only gets the listener.
	 */
	private void showEntry(int id, int index, OnClickListener listener) {
		Button button = (Button) findViewById(id);
		if (detail.entries.size() > index) {
			if (id != R.id.cart) {
				button.setText(((ListEntry) detail.entries.get(index)).link.title);
			}
			button.setOnClickListener(listener);
		} else {
			button.setVisibility(GONE);
		}
	}

	/** Tab 1 shows the description, the others the comments. */
	public void setTab(int tab) {
		detailPanel.setVisibility(tab == 1 ? VISIBLE : GONE);
		commentPanel.setVisibility(tab == 1 ? GONE : VISIBLE);
		findViewById(R.id.tab_details).setSelected(tab == 1);
		findViewById(R.id.tab_comments).setSelected(tab != 1);
	}

	/** The buy action carries the chosen option and count; the price follows them. */
	private void priceChanged() {
		// Rebuilt from buyParam each time. For example, with base x, option 7 and count 3 it
		// becomes x&OptionId=7&Count=3.
		detail.item.buyAction.actionParam = buyParam + "&OptionId=" + optionId + "&Count=" + quantityPicker.getValue();
		// The listener gets only the count. By this point unitPrice already holds the price for
		// the current option.
		priceListener.onChanged(quantityPicker.getValue());
	}

	/**
	 * Shows the message through ActionNavigator's error dialog with no callback.
	 */
	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		ActionNavigator.showError(activity, message, null);
	}

	public static void refreshFavoriteCount(WeShopDetailPageView view) {
		// Shows the count held in the detail, so callers change the detail first and then call
		// this.
		view.favoriteCountText.setText(String.valueOf(view.detail.item.favoriteCount));
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static Context getContext(WeShopDetailPageView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static ItemDetailResult getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static ListItem getShareAction(WeShopDetailPageView view) {
		return view.shareAction;
	}

	public static MyGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static TextView getPriceText(WeShopDetailPageView view) {
		return view.priceText;
	}

	public static NumberPicker getQuantityPicker(WeShopDetailPageView view) {
		return view.quantityPicker;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	public static ImageView getFavoriteIcon(WeShopDetailPageView view) {
		return view.favoriteIcon;
	}

	public static View getFavoriteLayout(WeShopDetailPageView view) {
		return view.favoriteLayout;
	}

	public static GridView getThumbGrid(WeShopDetailPageView view) {
		return view.thumbGrid;
	}

	public static ThumbAdapter getThumbAdapter(WeShopDetailPageView view) {
		return view.thumbAdapter;
	}

	public static void setThumbAdapter(WeShopDetailPageView view, ThumbAdapter adapter) {
		view.thumbAdapter = adapter;
	}

	public static View getMoreFavoritesView(WeShopDetailPageView view) {
		return view.moreFavoritesView;
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static EditText getCommentEdit(WeShopDetailPageView view) {
		return view.commentEdit;
	}

	public static EditText getInputView(WeShopDetailPageView view) {
		return view.commentEdit;
	}

	public static InputMethodManager getInputManager(WeShopDetailPageView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static ListView getCommentList(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static DetailCommentAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, DetailCommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static String getInputValue(WeShopDetailPageView view) {
		return view.inputText;
	}

	/**
	 * Reads the same inputText field as getInputValue.
	 */
	public static String getReplyName(WeShopDetailPageView view) {
		return view.inputText;
	}

	public static void setInputText(WeShopDetailPageView view, String text) {
		view.inputText = text;
	}

	/**
	 * Not a stored field: this is the item's id, read from the detail.
	 */
	public static long getTargetId(WeShopDetailPageView view) {
		return view.detail.item.itemId;
	}

	public static long getReplyUserId(WeShopDetailPageView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView view, long id) {
		view.replyUserId = id;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}

	/**
	 * Writes the same replyCommentId field as setReplyCommentId.
	 */
	public static void setReplyId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}

	public static View getContentView(WeShopDetailPageView view) {
		return view.contentView;
	}

	public static View getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static Boolean isExpanded(WeShopDetailPageView view) {
		return view.expanded;
	}

	public static void setExpanded(WeShopDetailPageView view, Boolean expanded) {
		view.expanded = expanded;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	/** Moves the description by the step of its animation. */
	public static void setScrollOffset(WeShopDetailPageView view, int offset) {
		// Scrolls by a relative amount, so offsets add up. Steps of 10 and then -10 return the
		// panel to where it began.
		view.detailPanel.scrollBy(0, offset);
	}

	public static boolean isScrollingBack(WeShopDetailPageView view) {
		return view.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView view, boolean back) {
		view.scrollingBack = back;
	}

	public static void setUserScrolled(WeShopDetailPageView view, boolean scrolled) {
		view.userScrolled = scrolled;
	}

	public static TextView getCartBadge(WeShopDetailPageView view) {
		return view.cartBadge;
	}

	public static CartCountTask getCartCountTask(WeShopDetailPageView view) {
		return view.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView view, CartCountTask task) {
		view.cartCountTask = task;
	}

	public static UserInfoTask getUserInfoTask(WeShopDetailPageView view) {
		return view.userInfoTask;
	}

	public static void setUserInfoTask(WeShopDetailPageView view, UserInfoTask task) {
		view.userInfoTask = task;
	}

	public static Thread getSlideshow(WeShopDetailPageView view) {
		return view.slideshow;
	}

	/** A chosen option sets the unit price. */
	private static final class OptionCheckListener implements RadioGroup.OnCheckedChangeListener {
		private final WeShopDetailPageView view;

		OptionCheckListener(WeShopDetailPageView view) {
			this.view = view;
		}

		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Radio ids start at 1, so id 1 maps to option 0.
			ItemDetailResult.Option option = (ItemDetailResult.Option) view.detail.item.options.get(checkedId - 1);
			// Price and id are set before priceChanged runs, because it reads optionId into the
			// buy parameter.
			view.unitPrice = option.price;
			view.optionId = option.id;
			view.priceChanged();
		}
	}

	private static final class CountChangeListener implements NumberPicker.OnValueChangeListener {
		private final WeShopDetailPageView view;

		CountChangeListener(WeShopDetailPageView view) {
			this.view = view;
		}

		/**
		 * priceChanged reads the picker's current value itself, so newValue is not passed on.
		 */
		public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
			view.priceChanged();
		}
	}
}
