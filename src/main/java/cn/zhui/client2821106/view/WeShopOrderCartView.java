/*
 * Builds the confirm screen for an order made from cart lines. setup inflates the layout, wires
 * the receiver, submit and cart buttons, replaces the activity's result handler, then fills either
 * the receiver's name and address or the no-receiver prompt, followed by the lines and the total.
 * showLines and showTotal are static and look views up by id in any View passed to them, so
 * another screen with the same ids can reuse them. getCartId joins the cart id with whatever
 * appendParams has gathered.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionNavigator;
import unnamed.CartAddressCheckListener;
import unnamed.CartClickListener;
import unnamed.CartItem;
import unnamed.LoadingDialog;
import unnamed.OrderCartActivityResultListener;
import unnamed.OrderCartClickListener;
import unnamed.OrderConfirmInfo;
import unnamed.ReceiverInfo;

/**
 * The order of the checked cart lines: the receiver, the lines and the total that the server
 * confirmed, and the submit that makes the order.
 */
public class WeShopOrderCartView extends FrameLayout {
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private OrderConfirmInfo cartData;
	private LoadingDialog progressDialog;
	private TextView receiverNameText;
	private TextView receiverAddressText;
	private View noReceiverView;
	/**
	 * receiverId and lastReceiverId both start as the receiver's id, or stay 0 when there is no
	 * receiver.
	 */
	private long receiverId;
	private long lastReceiverId;
	/**
	 * Grows only by concatenation, so appending the same text twice repeats it.
	 */
	private String params = "";
	public final ArrayList comments = new ArrayList();

	public WeShopOrderCartView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, OrderConfirmInfo info) {
		this.activity = activity;
		cartData = info;
		inflate(activity, R.layout.weshop_order_cart, this);
		progressDialog = LoadingDialog.create(activity);
		receiverNameText = (TextView) findViewById(R.id.receiver_name);
		receiverAddressText = (TextView) findViewById(R.id.receiver_address);
		noReceiverView = findViewById(R.id.no_receiver);
		// One listener is shared by the prompt, the name and the address, so tapping any of them
		// starts the same receiver choice.
		OrderCartClickListener chooseReceiver = new OrderCartClickListener(this);
		noReceiverView.setOnClickListener(chooseReceiver);
		receiverNameText.setOnClickListener(chooseReceiver);
		receiverAddressText.setOnClickListener(chooseReceiver);
		findViewById(R.id.order_submit).setOnClickListener(new CartAddressCheckListener(this));
		findViewById(R.id.order_cart).setOnClickListener(new CartClickListener(this));
		// Replaces whatever result handler the activity had before.
		activity.resultHandler = new OrderCartActivityResultListener(this, info);
		ReceiverInfo receiver = info.address;
		// Exactly one of the two groups is visible: the two receiver texts when a receiver exists,
		// otherwise the prompt.
		receiverNameText.setVisibility(receiver == null ? GONE : VISIBLE);
		receiverAddressText.setVisibility(receiver == null ? GONE : VISIBLE);
		noReceiverView.setVisibility(receiver == null ? VISIBLE : GONE);
		if (receiver != null) {
			// Falls back to the phone number when the mobile number is empty; mobileNumber must be
			// non-null, since equals is called on it.
			receiverNameText.setText(activity.getString(R.string.receiver) + " " + receiver.receiverName + "  " + (receiver.mobileNumber.equals("") ? receiver.phoneNumber : receiver.mobileNumber));
			receiverAddressText.setText(receiver.fullAddress);
			receiverId = lastReceiverId = receiver.id;
		}
		showLines(this, activity, info);
		showTotal(this, info);
	}

	/** The order's lines: product, option, count and total. */
	public static void showLines(View view, BaseActivity activity, OrderConfirmInfo info) {
		// Rows are appended to what the container already holds, so a second call shows every line
		// twice.
		LinearLayout lines = (LinearLayout) view.findViewById(R.id.order_lines);
		// Each element of info.lines must be a CartItem, or the cast throws.
		for (Object line : info.lines) {
			CartItem item = (CartItem) line;
			View row = LayoutInflater.from(activity).inflate(R.layout.cart_item, lines, false);
			// The check box is hidden because these lines cannot be changed. The sub text reads
			// "Red × 2", or "× 2" when the option name is empty, and the label shows the line
			// total to two places, so 12.5 becomes 12.50.
			row.findViewById(R.id.item_check).setVisibility(GONE);
			((TextView) row.findViewById(R.id.item_text)).setText(item.name);
			((TextView) row.findViewById(R.id.item_sub_text)).setText((item.optionName.equals("") ? "" : item.optionName + " ") + "× " + item.count);
			((TextView) row.findViewById(R.id.item_label)).setText(String.format("%.2f", item.total));
			lines.addView(row);
		}
	}

	/**
	 * String.format without a locale uses the device's default, so the decimal mark can be a
	 * comma.
	 */
	public static void showTotal(View view, OrderConfirmInfo info) {
		((TextView) view.findViewById(R.id.order_total)).setText(String.format("%.2f", info.total));
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		ActionNavigator.showError(activity, message, null);
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static OrderConfirmInfo getCartData(WeShopOrderCartView view) {
		return view.cartData;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	/**
	 * Returns the same dialog as getProgressDialog.
	 */
	public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	public static TextView getReceiverNameText(WeShopOrderCartView view) {
		return view.receiverNameText;
	}

	public static TextView getReceiverAddressText(WeShopOrderCartView view) {
		return view.receiverAddressText;
	}

	public static View getNoReceiverView(WeShopOrderCartView view) {
		return view.noReceiverView;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static long getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	public static void setLastReceiverId(WeShopOrderCartView view, long id) {
		view.lastReceiverId = id;
	}

	public static String getCartId(WeShopOrderCartView view) {
		// With cartId "88" and params "&a=1" the result is "88&a=1".
		return view.cartData.cartId + view.params;
	}

	/** Adds parameters (the notes to sellers) to the submit. */
	public static void appendParams(WeShopOrderCartView view, String params) {
		view.params += params;
	}

	/**
	 * Always the empty string.
	 */
	public static String getAddressInfo(WeShopOrderCartView view) {
		return "";
	}

	/**
	 * Always the empty string.
	 */
	public static String getInvoiceInfo(WeShopOrderCartView view) {
		return "";
	}
}
