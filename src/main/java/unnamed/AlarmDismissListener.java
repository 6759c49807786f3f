/*
 * Closes the AlarmAlert activity when the dialog button this listener is set on is clicked; the
 * clicked button id is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarm;

	public AlarmDismissListener(AlarmAlert c) {
		this.alarm = c;
	}

	public void onClick(DialogInterface dialog, int clickedButtonId) {
		alarm.finish();
	}
}
