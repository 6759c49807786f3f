/*
 * Preference listener for the background-notification checkbox: it starts or stops the background
 * service that matches the build's coltype string and stores the choice under bgnotification. With
 * coltype http the service is CheckNewService, with socket it is TuisongService; with any other
 * value no service is touched, but the summary and stored flag still change.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2821106.CheckNewService;
import cn.zhui.client2821106.LocalSettingsActivity;
import cn.zhui.client2821106.R;
import cn.zhui.push.TuisongService;

public final class NotificationChangeListener implements Preference.OnPreferenceChangeListener {

    public NotificationChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    @Override
    public final boolean onPreferenceChange( Preference pref, Object newValue ) {
        SharedPreferences s = this.activity.getSharedPreferences( "cn.zhui.client2821106_preferences", 0 );
        SharedPreferences.Editor e = s.edit();
        // newValue is the checkbox's new Boolean state.
        if ( ((Boolean)newValue).booleanValue() == true ) {
            // 开启后台通知
            if (this.activity.getString( R.string.coltype ).equals( "http") ) {
                this.activity.startService(new Intent(this.activity, CheckNewService.class));
            }
            if (this.activity.getString( R.string.coltype ).equals( "socket") ) {
                this.activity.startService(new Intent(this.activity, TuisongService.class));
            }
            // The summary shows the on string to reflect the new state, and the off branch mirrors
            // it.
            this.preference.setSummary(this.activity.getString( R.string.on ));
            e.putBoolean("bgnotification", true);
            // commit writes synchronously before the listener returns.
            e.commit();
        } else {
            // 关闭后台通知
            if (this.activity.getString( R.string.coltype ).equals( "http") ) {
            this.activity.stopService( new Intent(this.activity, CheckNewService.class));
            }
            if (this.activity.getString( R.string.coltype ).equals( "socket") ) {
                this.activity.stopService( new Intent(this.activity, TuisongService.class));
            }
            this.preference.setSummary(this.activity.getString( R.string.off ));
            e.putBoolean("bgnotification", false);
            e.commit();
        }
        // Returning true lets the CheckBoxPreference take the new state as well.
        return true;
    }
}
