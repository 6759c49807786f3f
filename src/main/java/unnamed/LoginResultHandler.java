/*
 * Reacts to an activity result. For one request code, and only when a tap has set the
 * reload-on-return flag, it clears the flag and reloads the profile on a new background thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class LoginResultHandler implements ActivityResultCallback {
    final WeShopPersonalCenterView view;

    public LoginResultHandler(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && WeShopPersonalCenterView.isReloadOnReturn(this.view)) {
            WeShopPersonalCenterView.setReloadOnReturn(this.view, false);
            new Thread(new ProfileLoadTask(this)).start();
        }
    }
}
