/*
 * Preference listener for the end-time list: on each change it shows the chosen value with an hour
 * suffix as the summary and stores it under the endtime key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2821106.LocalSettingsActivity;
import cn.zhui.client2821106.R;

public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener {

    public EndTimeChangeListener( LocalSettingsActivity activity, ListPreference preference ) {
        this.activity = activity;
        this.preference = preference;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;

    @Override
    public final boolean onPreferenceChange( Preference pref, Object newValue ) {
        // For example, choosing 22 shows 22 followed by the hour_suffix string.
        this.preference.setSummary( (String)newValue + this.activity.getString( R.string.hour_suffix ));
        SharedPreferences s = this.activity.getSharedPreferences( "cn.zhui.client2821106_preferences", 0 );
        SharedPreferences.Editor e = s.edit();
        e.putString( "endtime", (String)newValue );
        // commit writes synchronously, so the value is stored before the method returns; returning
        // true lets the ListPreference keep the new value too.
        e.commit();
        return true;
    }
 }
