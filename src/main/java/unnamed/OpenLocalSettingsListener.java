/*
 * Click listener for the settings row of the option list: it starts LocalSettingsActivity from the
 * adapter's activity, leaving the option list in the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.LocalSettingsActivity;

// 打开设置Activity
final class OpenLocalSettingsListener implements View.OnClickListener {
    OpenLocalSettingsListener(OptionListAdapter ola) {
        this.adapter = ola;
    }
    private OptionListAdapter adapter;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
        this.adapter.activity.startActivity(intent);
    }
}
