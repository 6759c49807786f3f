/*
 * Reads three intent extras (the action item, a result type and the message) and shows them in an
 * alert dialog, handing button and key events to listeners that are given this activity. Those
 * listeners read the state back through the static accessors. isResultDialog is true for any
 * nonzero "UIControl", which defaults to 0 when the extra is absent.
 */
package cn.zhui.client2821106.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2821106.R;
import unnamed.AlertDialogButtonListener;
import unnamed.AlertDialogKeyListener;
import unnamed.ListItem;

/**
 * Shows a server's message in a dialog; its button closes with the item's uiControl as the result,
 * or runs the item's action.
 */
public class AlertDialogActivity extends Activity {
	private ListItem action;
	private int resultType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		action = (ListItem) getIntent().getSerializableExtra("ActionItem");
		resultType = getIntent().getIntExtra("UIControl", 0);
		// The button label falls back to the OK string when there is no action item or its title
		// is empty.
		new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice)
				.setMessage(getIntent().getStringExtra("ReturnCode")).setOnKeyListener(new AlertDialogKeyListener(this))
				.setPositiveButton(action != null && !action.title.equals("") ? action.title : getString(R.string.alert_ok), new AlertDialogButtonListener(this))
				.show();
	}

	public static boolean isResultDialog(AlertDialogActivity activity) {
		return activity.resultType != 0;
	}

	public static int getResultType(AlertDialogActivity activity) {
		return activity.resultType;
	}

	public static ListItem getAction(AlertDialogActivity activity) {
		return activity.action;
	}
}
