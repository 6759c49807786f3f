/*
 * Preference listener for the check interval: it shows the entry label that matches the chosen
 * value, stores the value, and restarts the HTTP polling service.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2821106.CheckNewService;
import cn.zhui.client2821106.LocalSettingsActivity;
import cn.zhui.client2821106.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {

    public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }
    
    private LocalSettingsActivity activity;
    private ListPreference preference;

    @Override
    public final boolean onPreferenceChange(Preference pref, Object newValue) {
        int index = 0;
        // The lookup stops at 3 entries. An unmatched value leaves index at 3, so the arrays need a
        // fourth element or the summary lookup throws.
        while (index < 3) {
            // intervalValues and intervalEntries are parallel arrays: if newValue equals
            // intervalValues[1], index stops at 1 and the summary shows intervalEntries[1].
            if (this.activity.intervalValues[index].equals(newValue)) {
                break;
            }
            ++index;
        }
        this.preference.setSummary(this.activity.intervalEntries[index]);
        SharedPreferences s = this.activity.getSharedPreferences("cn.zhui.client2821106_preferences", 0);
        SharedPreferences.Editor e = s.edit();
        e.putString("interval", (String)newValue);
        // The value is committed synchronously, so it is already stored when the service is
        // started again below.
        e.commit();
        // Only when the coltype string resource is http; stopping and then starting creates the
        // service anew rather than leaving the running one in place.
        if (this.activity.getString( R.string.coltype ).equals( "http") ) {
            this.activity.stopService(new Intent(this.activity, CheckNewService.class));
            this.activity.startService(new Intent(this.activity, CheckNewService.class));
        }
        return true;
    }
}
