/*
 * Shows a product page loaded for a list item and keeps the views and actions that other classes
 * fill. The constructor inflates the layout and looks up every child view once into final fields.
 * init keeps the activity, the item and any page already loaded, creates the loading dialog and
 * load task, and sets the activity's action and resume handlers. With no page it calls loadPage,
 * which shows the dialog and runs the task on a new thread. Otherwise setUI posts a
 * DetailPageBinder to bind the page's data on the UI thread. The static accessors are how other
 * classes read and change this state.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;

import java.util.ArrayList;

import unnamed.ActionChoiceListener;
import unnamed.DetailData;
import unnamed.DetailPageBinder;
import unnamed.DetailPageLoadTask;
import unnamed.DetailPageRefresher;
import unnamed.DetailPageUpdater;
import unnamed.HtmlPage;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.StatusResult;

/**
 * The page of a product of the site: its pictures, prices and texts, coupon and open buttons, link,
 * shop, item list and share button.
 */
public class CommodityDetailPageView extends LinearLayout {
	/**
	 * Bound to the thread that built the view; setUI posts through it.
	 */
	private final Handler uiHandler = new Handler();
	private BaseActivity activity;
	private ListItem requestItem;
	private HtmlPage pageResult;
	/**
	 * loadPage starts nothing while this is set. showPageStatus clears it and setLoading changes
	 * it, but loadPage itself never sets it.
	 */
	private boolean loading;
	private LoadingDialog progressDialog;
	private DetailPageLoadTask loadTask;
	/**
	 * Actions for the coupon, link, open and shop buttons, stored through the setters and null
	 * until set.
	 */
	private ListItem couponAction, linkAction, openAction, shopAction;
	/**
	 * Both are null until their setters run; nothing in this class fills them.
	 */
	private String[] pictures;
	private ArrayList images;
	private final ImageView pictureView, shopImage, shopIcon, shareButton;
	private final TextView titleView, priceView, summaryView, originalPriceView, labelView, hintView, noticeView;
	private final TextView couponButtonText, linkTitleView, linkTextView, linkDescView, openButtonText, shopNameView;
	private final View couponButton, linkLayout, openButton, shopLayout, shopButton, imageListLayout;
	private final ListView imageListView;

	public CommodityDetailPageView(Context context) {
		super(context);
		// Each id below is looked up in the layout just inflated. The fields are final, so the
		// same views serve the view for its whole life and init only adds state.
		inflate(context, R.layout.commodity_detail, this);
		pictureView = (ImageView) findViewById(R.id.picture);
		titleView = (TextView) findViewById(R.id.title);
		priceView = (TextView) findViewById(R.id.price);
		originalPriceView = (TextView) findViewById(R.id.original_price);
		labelView = (TextView) findViewById(R.id.label);
		summaryView = (TextView) findViewById(R.id.summary);
		hintView = (TextView) findViewById(R.id.hint);
		noticeView = (TextView) findViewById(R.id.notice);
		couponButton = findViewById(R.id.coupon_button);
		couponButtonText = (TextView) findViewById(R.id.coupon_text);
		linkLayout = findViewById(R.id.link_layout);
		linkTitleView = (TextView) findViewById(R.id.link_title);
		linkTextView = (TextView) findViewById(R.id.link_text);
		linkDescView = (TextView) findViewById(R.id.link_desc);
		openButton = findViewById(R.id.open_button);
		openButtonText = (TextView) findViewById(R.id.open_text);
		shopLayout = findViewById(R.id.shop_layout);
		shopImage = (ImageView) findViewById(R.id.shop_image);
		shopNameView = (TextView) findViewById(R.id.shop_name);
		shopIcon = (ImageView) findViewById(R.id.shop_icon);
		shopButton = findViewById(R.id.shop_button);
		imageListLayout = findViewById(R.id.image_list_layout);
		imageListView = (ListView) findViewById(R.id.image_list);
		shareButton = (ImageView) findViewById(R.id.share_button);
	}

	/** Shows the page loaded for the item, or loads it when there is none; the title bar's button reloads it. */
	public void init(BaseActivity activity, ListItem item, HtmlPage page) {
		this.activity = activity;
		requestItem = item;
		pageResult = page;
		// Created before any load so that loadPage and showPageStatus can show and dismiss it.
		progressDialog = LoadingDialog.create(activity);
		loadTask = new DetailPageLoadTask(this);
		// These replace whatever handlers the activity held.
		activity.actionHandler = new DetailPageUpdater(this);
		activity.resumeHandler = new DetailPageRefresher(this);
		// With no page the load runs on a worker thread. With a page the binding is still posted,
		// so it happens after init returns.
		if (page == null) {
			loadPage(this, activity);
		} else {
			setUI(activity, page.content.uiData);
		}
	}

	public static void loadPage(CommodityDetailPageView view, BaseActivity activity) {
		// A call while loading is set shows no dialog and starts no thread. Each load starts a
		// fresh thread running the same task object.
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadTask).start();
		}
	}

	/** Binds the product's data on the UI thread. */
	public void setUI(BaseActivity activity, DetailData data) {
		// Posting lets a worker thread call this; the binder gets the data and activity and runs
		// later on the UI thread.
		uiHandler.post(new DetailPageBinder(this, data, activity));
	}

	/** Shows a failed load's message with its actions, and a retry unless the server forbids it. */
	public void showPageStatus(BaseActivity activity, StatusResult status) {
		// Cleared first so that loadPage can start again, for example from a choice made in the
		// dialog.
		loading = false;
		progressDialog.dismiss();
		// The same label array goes to the listener so it can map the picked position back to its
		// choice.
		CharSequence[] labels = status.choices(activity);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(labels, new ActionChoiceListener(this, status, activity, labels)).show();
	}

	/**
	 * One-line accessors with no logic; the setters store the references as given.
	 */
	public static BaseActivity getActivity(CommodityDetailPageView view) { return view.activity; }
	public static ListItem getRequestItem(CommodityDetailPageView view) { return view.requestItem; }
	public static HtmlPage getPageResult(CommodityDetailPageView view) { return view.pageResult; }
	public static void setPageResult(CommodityDetailPageView view, HtmlPage page) { view.pageResult = page; }
	public static boolean isLoading(CommodityDetailPageView view) { return view.loading; }
	public static void setLoading(CommodityDetailPageView view, boolean loading) { view.loading = loading; }
	public static Handler getUiHandler(CommodityDetailPageView view) { return view.uiHandler; }
	public static LoadingDialog getProgressDialog(CommodityDetailPageView view) { return view.progressDialog; }
	public static DetailPageLoadTask getLoadTask(CommodityDetailPageView view) { return view.loadTask; }
	public static ListItem getCouponAction(CommodityDetailPageView view) { return view.couponAction; }
	public static void setCouponAction(CommodityDetailPageView view, ListItem action) { view.couponAction = action; }
	public static ListItem getLinkAction(CommodityDetailPageView view) { return view.linkAction; }
	public static void setLinkAction(CommodityDetailPageView view, ListItem action) { view.linkAction = action; }
	public static ListItem getOpenAction(CommodityDetailPageView view) { return view.openAction; }
	public static void setOpenAction(CommodityDetailPageView view, ListItem action) { view.openAction = action; }
	public static ListItem getShopAction(CommodityDetailPageView view) { return view.shopAction; }
	public static void setShopAction(CommodityDetailPageView view, ListItem action) { view.shopAction = action; }
	public static String[] getPictures(CommodityDetailPageView view) { return view.pictures; }
	public static void setPictures(CommodityDetailPageView view, String[] pictures) { view.pictures = pictures; }
	public static ArrayList getImageList(CommodityDetailPageView view) { return view.images; }
	public static void setImages(CommodityDetailPageView view, ArrayList images) { view.images = images; }
	public static ImageView getPictureView(CommodityDetailPageView view) { return view.pictureView; }
	public static TextView getTitleView(CommodityDetailPageView view) { return view.titleView; }
	public static TextView getPriceView(CommodityDetailPageView view) { return view.priceView; }
	public static TextView getSummaryView(CommodityDetailPageView view) { return view.summaryView; }
	public static TextView getOriginalPriceView(CommodityDetailPageView view) { return view.originalPriceView; }
	public static TextView getLabelView(CommodityDetailPageView view) { return view.labelView; }
	public static TextView getHintView(CommodityDetailPageView view) { return view.hintView; }
	public static TextView getNoticeView(CommodityDetailPageView view) { return view.noticeView; }
	public static View getCouponButton(CommodityDetailPageView view) { return view.couponButton; }
	public static TextView getCouponButtonText(CommodityDetailPageView view) { return view.couponButtonText; }
	public static View getLinkLayout(CommodityDetailPageView view) { return view.linkLayout; }
	public static TextView getLinkTitleView(CommodityDetailPageView view) { return view.linkTitleView; }
	public static TextView getLinkTextView(CommodityDetailPageView view) { return view.linkTextView; }
	public static TextView getLinkDescView(CommodityDetailPageView view) { return view.linkDescView; }
	public static View getOpenButton(CommodityDetailPageView view) { return view.openButton; }
	public static TextView getOpenButtonText(CommodityDetailPageView view) { return view.openButtonText; }
	public static View getShopLayout(CommodityDetailPageView view) { return view.shopLayout; }
	public static ImageView getShopImage(CommodityDetailPageView view) { return view.shopImage; }
	public static TextView getShopNameView(CommodityDetailPageView view) { return view.shopNameView; }
	public static ImageView getShopIcon(CommodityDetailPageView view) { return view.shopIcon; }
	public static View getShopButton(CommodityDetailPageView view) { return view.shopButton; }
	public static View getImageListLayout(CommodityDetailPageView view) { return view.imageListLayout; }
	public static ListView getImageListView(CommodityDetailPageView view) { return view.imageListView; }
	public static ImageView getShareButton(CommodityDetailPageView view) { return view.shareButton; }
}
