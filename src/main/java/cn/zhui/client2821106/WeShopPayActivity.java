/*
 * Lists the pay methods from the intent's "PayTypeList" through PayMethodAdapter. Once
 * setPayStarted marks a payment as started, the next onResume asks once whether it finished and
 * hands the request code to PayConfirmListener. A result for request code 0 reports the order as
 * unpaid, and back asks before leaving. Download progress and errors for the UMS pay service go
 * through progressHandler on the main looper.
 */
package cn.zhui.client2821106;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.DismissListener;
import unnamed.PayConfirmListener;
import unnamed.PayExitListener;
import unnamed.PayHost;
import unnamed.PayMethodAdapter;
import unnamed.PayMethodItem;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.ProgressHandler;
import unnamed.UpdateDownloadListener;

/**
 * Pays the orders (TIDs) that a submit made: lists the pay methods that the server offers and starts
 * the one tapped; once back from a pay page it asks the server whether the orders were paid.
 */
public class WeShopPayActivity extends Activity {
	/**
	 * Raw list of PayMethodItem rows, filled in onCreate and public because the adapter gets only
	 * the activity.
	 */
	public final ArrayList payMethods = new ArrayList();
	public String downloadDir;
	public int downloadedBytes;
	public int totalBytes;
	/** The pay action that opened this screen: the result code that the screen closes with. */
	public final PayAction payAction = new PayAction();
	private final Handler handler = new PayResultHandler(this);
	private final Handler progressHandler = new ProgressHandler(this, Looper.getMainLooper());
	private ProgressDialog progressDialog;
	private ProgressDialog downloadDialog;
	private PayResponse payResponse;
	private boolean payStarted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.pay);
		downloadDir = getCacheDir().getPath();
		// The "ResultCode" extra, 0 when absent, is copied into payAction once here.
		payAction.resultCode = getRequestCode(this);
		String types = getIntent().getStringExtra("PayTypeList");
		// A null list becomes "", which splits into one empty entry that the colon test skips, so
		// no methods are listed.
		for (String type : (types == null ? "" : types).split(",")) {
			if (type.contains(":")) {
				// The entry splits at its first colon into a numeric type and a label. "2:Card"
				// gives label "Card" with type 2, and "7:a:b" gives "a:b" with type 7. A
				// non-numeric type throws NumberFormatException out of onCreate.
				payMethods.add(new PayMethodItem(this, type.substring(type.indexOf(':') + 1), Integer.parseInt(type.substring(0, type.indexOf(':')))));
			}
		}
		ListView list = new ListView(this);
		list.setId(R.id.pay_methods);
		list.setAdapter(new PayMethodAdapter(this, this));
		setContentView(list);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the flag first makes the question appear once per started payment, not on every
		// later resume.
		if (payStarted) {
			payStarted = false;
			new AlertDialog.Builder(this).setTitle(R.string.alert_notice).setMessage(R.string.pay_done_question)
					.setPositiveButton(R.string.pay_done, new PayConfirmListener(this, getRequestCode(this))).setNegativeButton(R.string.alert_close, new DismissListener(this)).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 is handled, and a result for any other code is ignored here.
		if (requestCode == 0) {
			ApiClient.showAlert(this, getString(R.string.alert_notice), getString(R.string.order_unpaid), R.drawable.pay_error);
		}
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setTitle(R.string.alert_notice).setMessage(R.string.pay_leave_question)
				.setPositiveButton(R.string.alert_ok, new PayExitListener(new PayHost(this))).setNegativeButton(R.string.alert_close, new DismissListener(this)).show();
	}

	public void dismissProgressDialog() {
		// The dialog is null until setProgressDialog has stored one, so this may run before any
		// dialog exists.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public void hideProgress() {
		dismissProgressDialog();
	}

	/** Asks to download the UMS pay service, which its pay method needs. */
	public void showUmspayDownloadDialog() {
		dismissProgressDialog();
		new AlertDialog.Builder(this).setTitle(R.string.alert_notice).setMessage(R.string.umspay_missing)
				.setPositiveButton(R.string.alert_ok, new UpdateDownloadListener(this)).setNegativeButton(R.string.alert_close, new DismissListener(this)).show();
	}

	public static ProgressDialog createProgressDialog(WeShopPayActivity activity, Context context, String message) {
		// Shown at once with an empty title on the given context; the caller stores it through
		// setProgressDialog so that dismissProgressDialog can close it.
		return ProgressDialog.show(context, "", message);
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity activity) {
		return activity.downloadDialog;
	}

	public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.downloadDialog = dialog;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static void sendProgressMessage(WeShopPayActivity activity, int what) {
		// Posts to the main-looper handler, so the dialog updates run on the UI thread whatever
		// thread calls this.
		activity.progressHandler.sendEmptyMessage(what);
	}

	/** Shows the download's error in its dialog. */
	public static void sendProgressError(WeShopPayActivity activity, String error) {
		// The what value -1 marks an error, and the text travels in the message's data bundle
		// under "error".
		Message message = activity.progressHandler.obtainMessage(-1);
		message.getData().putString("error", error);
		message.sendToTarget();
	}

	public static String getOrderIds(WeShopPayActivity activity) {
		String tids = activity.getIntent().getStringExtra("TIDs");
		// An absent extra reads as an empty string; the absent TID and toUID below read as 0.
		return tids == null ? "" : tids;
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.getIntent().getLongExtra("TID", 0);
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.getIntent().getLongExtra("toUID", 0);
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.getIntent().getIntExtra("ResultCode", 0);
	}

	public static PayResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	/**
	 * Returns the same field as getPayResponse.
	 */
	public static PayResponse getPayInfo(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static void setPayStarted(WeShopPayActivity activity, boolean started) {
		activity.payStarted = started;
	}

	public static boolean isUmspayInstalled(WeShopPayActivity activity) {
		try {
			// getPackageInfo throws when the package is not installed, and the catch turns that
			// into false.
			activity.getPackageManager().getPackageInfo("com.hxcr.umspay", 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void installApk(WeShopPayActivity activity, String path) {
		// ACTION_VIEW with the package-archive MIME type hands the file at path to the system's
		// installer.
		activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive"));
	}

	/**
	 * A mutable holder kept in a final field, so only its resultCode changes.
	 */
	public static final class PayAction {
		public int resultCode;
	}
}
