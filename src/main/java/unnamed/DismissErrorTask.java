package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

/**
 * Closes the loading dialog after a failed grouped-page load.
 */
final class DismissErrorTask implements Runnable {
    
    // fields
    private PersonalCenterProductsTask owner;
    
    // constructors
    DismissErrorTask(final PersonalCenterProductsTask owner) {
        super();
        this.owner = owner;
    }
    
    // methods
    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(this.owner.view).dismiss();
    }
}
