/*
 * A timer task that toggles the shop home activity's soft keyboard, showing it if hidden and
 * hiding it if shown. It runs on the timer's thread, and flag 2 is the hide-not-always flag.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2821106.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShopHomeKeyboardTimerTask extends TimerTask {
    private WeShopShopHomeView view;

    public ShopHomeKeyboardTimerTask(WeShopShopHomeView view) {
        super();
        this.view = view;
    }

    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
    }
}
