/*
 * Closes the personal-center loading dialog; PersonalCenterProductsTask posts it to the view's
 * handler when a page request fails or throws.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

final class DismissErrorTask implements Runnable {
    
    private PersonalCenterProductsTask owner;
    
    DismissErrorTask(final PersonalCenterProductsTask owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(this.owner.view).dismiss();
    }
}
