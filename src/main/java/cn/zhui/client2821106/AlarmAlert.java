/*
 * Reads the AlarmInfo extra and shows its new content in a dialog. Open hands the info to
 * AlarmOpenListener, and Close goes to AlarmDismissListener.
 */
package cn.zhui.client2821106;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/**
 * The notice of a new message: open its action, or dismiss it.
 */
public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
		// The dialog is not cancelable, so Back and taps outside leave it up; only its two buttons
		// end it.
		new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon).setTitle(R.string.app_name).setMessage(info.newContent)
				.setCancelable(false).setPositiveButton(R.string.open, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.alert_close, new AlarmDismissListener(this)).show();
	}
}
