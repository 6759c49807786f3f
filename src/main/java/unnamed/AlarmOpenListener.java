/*
 * When the alarm dialog's button is clicked, opens the main activity in a new task and then closes
 * the alarm screen. The alarm's ids, last id, content and type go along as extras.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2821106.AlarmAlert;
import cn.zhui.client2821106.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarm;
	private AlarmInfo alarmInfo;

	public AlarmOpenListener(AlarmAlert c, AlarmInfo info) {
		this.alarm = c;
		this.alarmInfo = info;
	}

	public void onClick(DialogInterface dialog, int clickedButtonId) {
		Intent intent = new Intent(alarm, main.class);
		// FLAG_ACTIVITY_NEW_TASK，在新的task中启动
		intent.addFlags(268435456);

		// The extra keys are case-sensitive strings, and the receiving activity has to read them
		// back spelled exactly as written here.
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", alarmInfo.scid);
		bundle.putInt("SoftID", alarmInfo.softId);
		bundle.putLong("NewLastID", alarmInfo.newLastId);
		bundle.putString("NewContent", alarmInfo.newContent);
		bundle.putInt("ZhuiType", alarmInfo.zhuiType);
		bundle.putInt("ZhuiID", alarmInfo.zhuiId);
		intent.putExtras(bundle);

		alarm.startActivity(intent);
		alarm.finish();
	}
}
