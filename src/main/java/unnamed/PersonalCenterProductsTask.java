/*
 * Fetches one page of the personal-center products, using the view's request parameters plus
 * kid=2, the view's page number and a page size of 20. A successful reply updates the view's
 * current and total page counts and the list's lastPage flag. It then posts a
 * PersonalCenterApplyTask with the page to the handler. A failed reply or any exception posts a
 * DismissErrorTask instead. The request runs inside run() itself, while UI work goes through the
 * handler.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class PersonalCenterProductsTask implements Runnable {
    
    final WeShopPersonalCenterView view;
    
    public PersonalCenterProductsTask(final WeShopPersonalCenterView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void run() {
        try {
            final PageResult loadPage = ApiClient.getHomePage(WeShopPersonalCenterView.getContext(this.view), WeShopPersonalCenterView.getRequest(this.view).actionParam + "&kid=2", WeShopPersonalCenterView.getPageNumber(this.view), 20);
            // On failure only the loading dialog is closed.
            if (loadPage.status.success) {
                WeShopPersonalCenterView.setCurrentPage(this.view, loadPage.pageInfo.currentPage);
                WeShopPersonalCenterView.setTotalPages(this.view, loadPage.pageInfo.totalPages);
                // As elsewhere, lastPage is set true only on the last page.
                if (WeShopPersonalCenterView.getPageNumber(this.view) == WeShopPersonalCenterView.getTotalPages(this.view)) {
                    WeShopPersonalCenterView.getListView(this.view).lastPage = true;
                }
                else {
                    WeShopPersonalCenterView.getListView(this.view).lastPage = false;
                }
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterApplyTask(this, loadPage));
            }
            else {
                WeShopPersonalCenterView.getHandler(this.view).post(new DismissErrorTask(this));
            }
        }
        catch (Exception ex) {
            WeShopPersonalCenterView.getHandler(this.view).post(new DismissErrorTask(this));
            ex.printStackTrace();
        }
    }
}
