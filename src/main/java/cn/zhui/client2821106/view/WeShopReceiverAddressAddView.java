/*
 * Builds the form for adding or changing a receiver address from a layout and the starting intent.
 * The constructor reads the IsModify, ReceiverInfo and IsFirst extras; when changing an address it
 * fills the fields from the given info, splitting fullAddress at spaces into province, city and
 * district. The three region texts share one AddressAddClickListener, saving goes through
 * SaveAddressClickListener, and a CityPickerResultHandler holding this view becomes the activity's
 * result handler. Static accessors expose the fields; selectedCities stays null until
 * setSelectedCities is called.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.AddressAddClickListener;
import unnamed.CityPickerResultHandler;
import unnamed.LoadingDialog;
import unnamed.NoOpDialogClickListener;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;

/**
 * The form of a new receiver address, or of a changed one: the province, city and district from the
 * city picker, the street, the receiver's name, mobile number and post code, and the default flag.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Public, and created once for each form.
	 */
	public final LoadingDialog progressDialog;
	private final BaseActivity activity;
	private final boolean isModify;
	private final ReceiverInfo receiverInfo;
	/**
	 * Stays null until setSelectedCities stores a list.
	 */
	private ArrayList selectedCities;
	private final TextView provinceText;
	private final TextView cityText;
	private final TextView districtText;
	private final EditText streetEdit;
	private final EditText nameEdit;
	private final EditText mobileEdit;
	private final EditText zipCodeEdit;
	private final CheckBox defaultBox;

	public WeShopReceiverAddressAddView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_receiver_address_add, this);
		provinceText = (TextView) findViewById(R.id.address_province);
		cityText = (TextView) findViewById(R.id.address_city);
		districtText = (TextView) findViewById(R.id.address_district);
		streetEdit = (EditText) findViewById(R.id.address_street);
		nameEdit = (EditText) findViewById(R.id.address_name);
		mobileEdit = (EditText) findViewById(R.id.address_mobile);
		zipCodeEdit = (EditText) findViewById(R.id.address_post_code);
		defaultBox = (CheckBox) findViewById(R.id.address_default);
		progressDialog = LoadingDialog.create(activity);
		isModify = intent.getBooleanExtra("IsModify", false);
		// The info extra is read only in modify mode; if it is missing, the form starts empty as
		// for a new address.
		ReceiverInfo info = isModify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : null;
		// receiverInfo is never null: a new ReceiverInfo is made when none was passed.
		receiverInfo = info != null ? info : new ReceiverInfo();
		if (info != null) {
			// With a limit of 4, "P C D No 5 Road" splits into "P", "C", "D" and "No 5 Road"; the
			// fourth part is not used, since the street comes from info.address. Missing parts
			// leave their fields empty, and splitting "" still gives one element, so parts[0]
			// always exists.
			String[] parts = info.fullAddress.split(" ", 4);
			provinceText.setText(parts[0]);
			cityText.setText(parts.length > 1 ? parts[1] : "");
			districtText.setText(parts.length > 2 ? parts[2] : "");
			streetEdit.setText(info.address);
			nameEdit.setText(info.receiverName);
			mobileEdit.setText(info.mobileNumber);
			zipCodeEdit.setText(info.postCode);
		}
		// The box is checked if the info is already the default or the IsFirst extra is true.
		defaultBox.setChecked(receiverInfo.isDefault || intent.getBooleanExtra("IsFirst", false));
		AddressAddClickListener choose = new AddressAddClickListener(this);
		provinceText.setOnClickListener(choose);
		cityText.setOnClickListener(choose);
		districtText.setOnClickListener(choose);
		findViewById(R.id.address_save).setOnClickListener(new SaveAddressClickListener(this));
		activity.resultHandler = new CityPickerResultHandler(this);
	}

	/** Shows the message in a dialog with one button. */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// The dialog is shown at once, with a single neutral button.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice).setMessage(message)
				.setNeutralButton(R.string.alert_ok, new NoOpDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
		// Returns the activity's handler; the form has no handler of its own.
		return view.activity.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.isModify;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		// Reads the box's state at the moment of the call.
		return view.defaultBox.isChecked();
	}

	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	/**
	 * Stores the list as given.
	 */
	public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList<Parcelable> cities) {
		view.selectedCities = cities;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static EditText getStreetEdit(WeShopReceiverAddressAddView view) {
		return view.streetEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static EditText getZipCodeEdit(WeShopReceiverAddressAddView view) {
		return view.zipCodeEdit;
	}
}
