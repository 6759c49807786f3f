/*
 * Preference listener for the start-time list: each change shows the value with an hour suffix as
 * the summary and stores it under the starttime key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2821106.LocalSettingsActivity;
import cn.zhui.client2821106.R;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener {
    
    public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }
    
    private LocalSettingsActivity activity;
    private ListPreference preference;

    @Override
    public final boolean onPreferenceChange( Preference pref, Object newValue ) {
        // For example, choosing 8 shows 8 followed by the hour_suffix string.
        this.preference.setSummary((String)newValue + this.activity.getString( R.string.hour_suffix ));
        SharedPreferences s = this.activity.getSharedPreferences("cn.zhui.client2821106_preferences", 0);
        SharedPreferences.Editor e = s.edit();
        e.putString("starttime", (String)newValue);
        // commit writes synchronously; returning true lets the ListPreference keep the new value.
        e.commit();
        return true;
    }
}
