/*
 * Preference listener for the vibrate checkbox: it shows the on or off string as the summary and
 * stores the new state under the vibrate key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2821106.LocalSettingsActivity;
import cn.zhui.client2821106.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {

    public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    @Override
    public final boolean onPreferenceChange( Preference pref, Object newValue ) {
        // newValue is the checkbox's new Boolean; true shows the on string.
        this.preference.setSummary(((Boolean)newValue).booleanValue() ? this.activity
                .getString( R.string.on ) : this.activity
                .getString( R.string.off ) );
        SharedPreferences s = this.activity.getSharedPreferences( "cn.zhui.client2821106_preferences", 0 );
        SharedPreferences.Editor e = s.edit();
        e.putBoolean( "vibrate", ((Boolean)newValue).booleanValue() );
        e.commit();
        // The value is committed synchronously, and returning true lets the CheckBoxPreference
        // accept the change.
        return true;
    }
}
