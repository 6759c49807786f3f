/*
 * Shows the settings screen from R.xml.settings and sets each preference's summary from its stored
 * value. Each preference then gets a change listener built with the activity and that preference.
 */
package cn.zhui.client2821106;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.NotificationChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * The local settings: notifications, vibrate, quiet hours and the check interval, kept in the app's
 * default preferences.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Labels and stored values of the interval choices, loaded in onCreate and public so that the
	 * classes this activity is passed to can read them.
	 */
	public String[] intervalEntries;
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		intervalEntries = getResources().getStringArray(R.array.interval_entries);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		// Each key must match one in R.xml.settings, because findPreference returns null for an
		// unknown key and the next line would then throw.
		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		notification.setSummary(notification.isChecked() ? R.string.on : R.string.off);
		notification.setOnPreferenceChangeListener(new NotificationChangeListener(this, notification));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.on : R.string.off);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
		ListPreference start = (ListPreference) findPreference("starttime");
		// The hour value is shown with a suffix: a stored "22" becomes "22" followed by
		// R.string.hour_suffix.
		start.setSummary(start.getValue() + getString(R.string.hour_suffix));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.hour_suffix));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		ListPreference interval = (ListPreference) findPreference("interval");
		// The interval summary shows the entry's label, not its stored value.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
	}
}
