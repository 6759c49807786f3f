package cn.zhui.client2821106.view;

import android.content.Context;
import android.widget.FrameLayout;

import cn.zhui.client2821106.BaseActivity;
import unnamed.ActionNavigator;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmInfo;

/**
 * An order to confirm that is no cart's: shown as the order cart shows its lines, receiver and total.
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
		WeShopOrderCartView order = new WeShopOrderCartView(activity);
		addView(order);
		order.setup(activity, info);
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
