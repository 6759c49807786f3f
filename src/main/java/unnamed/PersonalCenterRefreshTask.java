/*
 * Fetches a page of the personal-center list with the view's request parameters, its next page
 * number and a page size of 20. A successful reply is posted to the handler inside a
 * CenterRefreshTask. A failed reply or any exception posts a PersonalCenterDismissTask.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
    
    // fields
    final WeShopPersonalCenterView view;
    
    // constructors
    public PersonalCenterRefreshTask(final WeShopPersonalCenterView view) {
        super();
        this.view = view;
    }
    
    // methods
    @Override
    public final void run() {
        try {
            // Unlike the products request, no "&kid=2" is added, and the page comes from
            // getNextPage rather than getPageNumber.
            final PageResult loadPage = ApiClient.getHomePage(WeShopPersonalCenterView.getContext(this.view), WeShopPersonalCenterView.getRequest(this.view).actionParam, WeShopPersonalCenterView.getNextPage(this.view), 20);
            // An unsuccessful response only closes the dialog.
            if (loadPage.status.success) {
                WeShopPersonalCenterView.getHandler(this.view).post(new CenterRefreshTask(this, loadPage));
            }
            else {
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissTask(this));
            }
        }
        catch (Exception ex) {
            WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissTask(this));
            ex.printStackTrace();
        }
    }
}
