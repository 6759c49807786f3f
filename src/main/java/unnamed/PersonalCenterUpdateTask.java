/*
 * Applies a fetched page to the personal-center list through PersonalItemAdapter. It records the
 * page index and count from the reply, sets the list's lastPage flag, closes the loading dialog
 * and stores the result. For pages after the first it appends items. For page 1 it either rebinds
 * the existing adapter on a load-more or installs a new adapter. Finally it shows the list or the
 * empty view by whether any items are held.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class PersonalCenterUpdateTask implements Runnable {
    
    // fields
    private PageResult result;
    private PersonalCenterTask owner;
    
    // constructors
    public PersonalCenterUpdateTask(final PersonalCenterTask owner, final PageResult result) {
        super();
        this.owner = owner;
        this.result = result;
    }
    
    // methods
    @Override
    public final void run() {
        WeShopPersonalCenterView.setPageIndex(this.owner.view, this.result.pageInfo.currentPage);
        WeShopPersonalCenterView.setPageCount(this.owner.view, this.result.pageInfo.totalPages);
        // lastPage is true when the current page equals the page count, so it marks the last page.
        if (WeShopPersonalCenterView.getCurrentPage(this.owner.view) == WeShopPersonalCenterView.getPageCount(this.owner.view)) {
            // Example: page 5 of 5 sets true; page 2 of 5 takes the else branch.
            WeShopPersonalCenterView.getListView(this.owner.view).lastPage = true;
        }
        else {
            WeShopPersonalCenterView.getListView(this.owner.view).lastPage = false;
        }
        WeShopPersonalCenterView.getLoadingDialog(this.owner.view).dismiss();
        WeShopPersonalCenterView.setPageResult(this.owner.view, this.result);
        // Later pages append to the held list and notify the existing adapter, so an adapter must
        // already exist from a page-1 load.
        if (WeShopPersonalCenterView.getCurrentPage(this.owner.view) > 1) {
            WeShopPersonalCenterView.getItems(this.owner.view).addAll(this.result.items);
            WeShopPersonalCenterView.getPersonalAdapter(this.owner.view).notifyDataSetChanged();
        }
        else {
            // On page 1 the held items are replaced by this page's items rather than appended to.
            WeShopPersonalCenterView.setItems(this.owner.view, this.result.items);
            // A load-more with an existing adapter rebinds it to the new items and clears the
            // has-more flag. Otherwise a new PersonalItemAdapter is built and set on the list
            // view.
            if (WeShopPersonalCenterView.isLoadMore(this.owner.view) && WeShopPersonalCenterView.getPersonalAdapter(this.owner.view) != null) {
                WeShopPersonalCenterView.getPersonalAdapter(this.owner.view).items = this.result.items;
                WeShopPersonalCenterView.getPersonalAdapter(this.owner.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setHasMore(this.owner.view, false);
            }
            else {
                WeShopPersonalCenterView.setAdapter(this.owner.view, new PersonalItemAdapter(this.owner.view, WeShopPersonalCenterView.getContext(this.owner.view), WeShopPersonalCenterView.getItems(this.owner.view)));
                WeShopPersonalCenterView.getListView(this.owner.view).setAdapter(WeShopPersonalCenterView.getPersonalAdapter(this.owner.view));
            }
        }
        // Visibility follows the held items, so an empty first page shows the empty view.
        if (WeShopPersonalCenterView.getItems(this.owner.view).size() > 0) {
            WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
        }
        else {
            WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
        }
    }
}
