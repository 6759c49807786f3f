/*
 * Inflates the login layout, keeps the phone, code and send-code widgets, and gives four buttons
 * listener objects built with this view, then starts a WeShopLoginTask built with the activity.
 * The listeners reach the widgets, the activity, the UI handler and the input method manager
 * through the static accessors, whose fields stay null until setup runs.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.EmptyDialogClickListener;
import unnamed.ListItem;
import unnamed.LoginSendCodeClickListener;
import unnamed.LoginSubmitClickListener;
import unnamed.MyCollectClickListener;
import unnamed.MyFavoriteClickListener;
import unnamed.WeShopLoginTask;

/**
 * The shop's login by phone: the number, the code that the server sends to it, and the login.
 */
public class WeShopLoginView extends LinearLayout {
	/**
	 * Bound to the looper of the thread that constructs the view; getUiHandler hands it out.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private EditText phoneEdit;
	private EditText codeEdit;
	private Button sendCodeButton;

	public WeShopLoginView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ListItem item) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_login, this);
		phoneEdit = (EditText) findViewById(R.id.phone);
		codeEdit = (EditText) findViewById(R.id.code);
		sendCodeButton = (Button) findViewById(R.id.send_code);
		sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
		findViewById(R.id.login).setOnClickListener(new LoginSubmitClickListener(this));
		findViewById(R.id.my_favorite).setOnClickListener(new MyFavoriteClickListener(this));
		findViewById(R.id.my_collect).setOnClickListener(new MyCollectClickListener(this));
		// The task starts only after every listener is attached, and it gets the activity, not
		// this view.
		new WeShopLoginTask(activity).execute();
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneEdit(WeShopLoginView view) {
		return view.phoneEdit;
	}

	public static EditText getCodeEdit(WeShopLoginView view) {
		return view.codeEdit;
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		// Looked up from the activity on each call, so it needs setup to have run.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Shows the server's message in a dialog. */
	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		// The title and OK label come from string resources; the OK button's listener gets this
		// view.
		new AlertDialog.Builder(activity).setTitle(R.string.alert_notice).setMessage(message)
				.setPositiveButton(R.string.alert_ok, new EmptyDialogClickListener(view)).show();
	}
}
