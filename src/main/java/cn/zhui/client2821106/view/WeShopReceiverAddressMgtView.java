package cn.zhui.client2821106.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.LoadAddressListTask;
import unnamed.LoadingDialog;
import unnamed.MgtResultHandler;
import unnamed.ReceiverInfoResult;
import unnamed.SetupAddressListTask;

/**
 * The user's receiver addresses: a row is chosen for the order or opened to edit, and a new one is
 * added; the list loads again when an address was added or changed.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverInfoResult receiverList;
	private ListView listView;
	private View addButton;
	private LoadingDialog progressDialog;

	/**
	 * Only the layout is bound here. setup must run before showReceiverList or refreshList, which
	 * read activity.
	 */
	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_receiver_address_mgt, this);
		setOrientation(VERTICAL);
		listView = (ListView) findViewById(R.id.address_list);
		addButton = findViewById(R.id.address_add);
	}

	/** Shows the addresses that were loaded before the screen opened. */
	public void setup(BaseActivity activity, ReceiverInfoResult result) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		// Replaces the activity's single result handler, so results from the add and edit forms
		// reach this view.
		activity.resultHandler = new MgtResultHandler(this);
		receiverList = result;
		showReceiverList(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	public static ReceiverInfoResult getReceiverList(WeShopReceiverAddressMgtView view) {
		return view.receiverList;
	}

	public static void setReceiverList(WeShopReceiverAddressMgtView view, ReceiverInfoResult result) {
		view.receiverList = result;
	}

	/** Binds the list to the addresses, on the UI thread. */
	public static void showReceiverList(WeShopReceiverAddressMgtView view) {
		// Posted to the activity's handler, so it may be called from the loading thread.
		view.activity.handler.post(new SetupAddressListTask(view));
	}

	/** Loads the addresses again in the background. */
	public static void refreshList(WeShopReceiverAddressMgtView view) {
		// Each call starts a new thread.
		new Thread(new LoadAddressListTask(view)).start();
	}
}
