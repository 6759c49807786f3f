/*
 * Dismisses the personal center's progress dialog and does nothing else. It reaches the view
 * through the PersonalCenterRefreshTask it was built with.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

final class PersonalCenterDismissTask implements Runnable {
    private PersonalCenterRefreshTask host;

    PersonalCenterDismissTask(PersonalCenterRefreshTask host) {
        this.host = host;
    }

    public final void run() {
        WeShopPersonalCenterView.getProgressDialog(this.host.view).dismiss();
    }
}
