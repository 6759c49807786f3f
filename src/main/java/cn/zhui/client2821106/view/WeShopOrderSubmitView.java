/*
 * Builds the confirm screen for a single order, with its receiver, lines, total, terms link and
 * submit button. setup creates the loading dialog, inflates the layout, shows the receiver texts
 * only when a receiver exists, then reuses WeShopOrderCartView's static line and total helpers on
 * this view. There is no no-receiver prompt here; without a receiver both texts are simply hidden.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionNavigator;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmInfo;
import unnamed.OrderSubmitClickListener;
import unnamed.ProtocolLinkClickListener;
import unnamed.ReceiverInfo;

/**
 * An order to confirm that is no cart's (a product bought at once): its receiver, line and total, the
 * link to its terms and the submit that makes the order.
 */
public class WeShopOrderSubmitView extends FrameLayout {
	private BaseActivity activity;
	private OrderConfirmInfo orderInfo;
	private LoadingDialog progressDialog;

	public WeShopOrderSubmitView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, OrderConfirmInfo info) {
		this.activity = activity;
		orderInfo = info;
		progressDialog = LoadingDialog.create(activity);
		inflate(activity, R.layout.weshop_order_submit, this);
		ReceiverInfo receiver = info.address;
		findViewById(R.id.receiver_name).setVisibility(receiver == null ? GONE : VISIBLE);
		findViewById(R.id.receiver_address).setVisibility(receiver == null ? GONE : VISIBLE);
		// Uses the same mobile-then-phone fallback as the cart screen, so mobileNumber must be
		// non-null.
		if (receiver != null) {
			((TextView) findViewById(R.id.receiver_name)).setText(activity.getString(R.string.receiver) + " " + receiver.receiverName + "  " + (receiver.mobileNumber.equals("") ? receiver.phoneNumber : receiver.mobileNumber));
			((TextView) findViewById(R.id.receiver_address)).setText(receiver.fullAddress);
		}
		// The helpers find order_lines and order_total inside this view, so this layout needs both
		// ids.
		WeShopOrderCartView.showLines(this, activity, info);
		WeShopOrderCartView.showTotal(this, info);
		((TextView) findViewById(R.id.order_protocol)).setText(info.linkAction.title);
		// The title set just above comes from info.linkAction, so a null linkAction throws before
		// either listener is set.
		findViewById(R.id.order_protocol).setOnClickListener(new ProtocolLinkClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new OrderSubmitClickListener(this));
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		ActionNavigator.showError(activity, message, null);
	}

	public static BaseActivity getHostActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static OrderConfirmInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}
}
