/*
 * Closes the loading dialog of the personal-center view held by the owning PersonalCenterTask when
 * run.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

final class DismissLoadingTask implements Runnable {
    
    private PersonalCenterTask owner;
    
    DismissLoadingTask(final PersonalCenterTask owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(this.owner.view).dismiss();
    }
}
