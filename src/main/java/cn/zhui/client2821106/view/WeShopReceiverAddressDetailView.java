/*
 * Shows one receiver address in seven text views and wires the default and modify buttons to
 * listeners that each get this view. The constructor registers a ModifyResultHandler as the
 * activity's result handler and then calls it once with the given info, so the fields are filled
 * through the same handler that later results reach. The static accessors hand those listeners and
 * the handler the activity, its UI handler, the progress dialog, the current info and the text
 * views.
 */
package cn.zhui.client2821106.view;

import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.DeleteAddressClickListener;
import unnamed.LoadingDialog;
import unnamed.ModifyAddressClickListener;
import unnamed.ModifyResultHandler;
import unnamed.ReceiverInfo;

/**
 * One receiver address: its parts, a button that makes it the default and one that opens the form
 * to change it.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private final BaseActivity activity;
	/**
	 * Not final and not set by the constructor itself; setReceiverInfo is its only writer here, so
	 * it stays null until something calls that.
	 */
	private ReceiverInfo receiverInfo;
	private final LoadingDialog progressDialog;
	private final TextView provinceText;
	private final TextView cityText;
	private final TextView districtText;
	private final TextView streetText;
	private final TextView nameText;
	private final TextView mobileText;
	private final TextView postCodeText;

	public WeShopReceiverAddressDetailView(BaseActivity activity, ReceiverInfo info) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_receiver_address_detail, this);
		provinceText = (TextView) findViewById(R.id.address_province);
		cityText = (TextView) findViewById(R.id.address_city);
		districtText = (TextView) findViewById(R.id.address_district);
		streetText = (TextView) findViewById(R.id.address_street);
		nameText = (TextView) findViewById(R.id.address_name);
		mobileText = (TextView) findViewById(R.id.address_mobile);
		postCodeText = (TextView) findViewById(R.id.address_post_code);
		// Created once for the view and shared through getProgressDialog.
		progressDialog = LoadingDialog.create(activity);
		findViewById(R.id.address_set_default).setOnClickListener(new DeleteAddressClickListener(this));
		findViewById(R.id.address_modify).setOnClickListener(new ModifyAddressClickListener(this));
		ModifyResultHandler handler = new ModifyResultHandler(this);
		// Replaces whatever result handler the activity held, so results that reach the activity
		// afterwards go to this view's handler.
		activity.resultHandler = handler;
		// The address shows as it does after a modify.
		handler.onActivityResult(60234, 10001, new Intent().putExtra("ReceiverInfo", info));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	/**
	 * Gives the activity's handler; the view owns none of its own.
	 */
	public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
		return view.activity.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		view.receiverInfo = info;
	}

	public static TextView getProvinceText(WeShopReceiverAddressDetailView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressDetailView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressDetailView view) {
		return view.districtText;
	}

	public static TextView getStreetText(WeShopReceiverAddressDetailView view) {
		return view.streetText;
	}

	public static TextView getNameText(WeShopReceiverAddressDetailView view) {
		return view.nameText;
	}

	public static TextView getMobileText(WeShopReceiverAddressDetailView view) {
		return view.mobileText;
	}

	public static TextView getPostCodeText(WeShopReceiverAddressDetailView view) {
		return view.postCodeText;
	}
}
