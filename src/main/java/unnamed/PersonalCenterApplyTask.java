/*
 * Applies a fetched page to the personal-center grid. It closes the loading dialog and stores the
 * result. It then flattens each group's entries into the view's full item list and turns that list
 * into display items. The pair adapter is updated in one of three ways: append for later pages,
 * clear and rebuild on a page-1 load-more when an adapter exists, or create and install a new
 * PairAdapter. It ends by showing the list or the empty view, depending on whether any items are
 * held.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

final class PersonalCenterApplyTask implements Runnable {
    
    // fields
    private PageResult result;
    private PersonalCenterProductsTask owner;
    
    // constructors
    PersonalCenterApplyTask(final PersonalCenterProductsTask owner, final PageResult result) {
        super();
        this.owner = owner;
        this.result = result;
    }
    
    // methods
    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(this.owner.view).dismiss();
        WeShopPersonalCenterView.applyPageResult(this.owner.view, this.result);
        // Pages after the first add every entry of each group, as the other branches do.
        if (WeShopPersonalCenterView.getPageNumber(this.owner.view) > 1) {
            // Flattening example: groups with 3 and 2 entries add 5 items, in group order.
            for (int i = 0; i < this.result.items.size(); ++i) {
                for (int k = 0; k < ((GroupedItem)this.result.items.get(i)).group.entries.size(); ++k) {
                    WeShopPersonalCenterView.getAllItems(this.owner.view).add(((GroupedItem)this.result.items.get(i)).group.entries.get(k));
                }
            }
            // Display items are rebuilt from the whole list each time, not just from the new page.
            WeShopPersonalCenterView.setDisplayItems(this.owner.view, WeShopPersonalCenterView.toDisplayItems(this.owner.view, WeShopPersonalCenterView.getAllItems(this.owner.view)));
            WeShopPersonalCenterView.getPairAdapter(this.owner.view).notifyDataSetChanged();
        }
        else if (WeShopPersonalCenterView.isLoadMore(this.owner.view) && WeShopPersonalCenterView.getPairAdapter(this.owner.view) != null) {
            // Cleared first so a reload replaces the old rows instead of adding to them.
            WeShopPersonalCenterView.getAllItems(this.owner.view).clear();
            for (int j = 0; j < this.result.items.size(); ++j) {
                for (int k = 0; k < ((GroupedItem)this.result.items.get(j)).group.entries.size(); ++k) {
                    WeShopPersonalCenterView.getAllItems(this.owner.view).add(((GroupedItem)this.result.items.get(j)).group.entries.get(k));
                }
            }
            WeShopPersonalCenterView.setDisplayItems(this.owner.view, WeShopPersonalCenterView.toDisplayItems(this.owner.view, WeShopPersonalCenterView.getAllItems(this.owner.view)));
            // The adapter is pointed at the view's pair items before notifying, and the has-more
            // flag is then cleared.
            WeShopPersonalCenterView.getPairAdapter(this.owner.view).items = WeShopPersonalCenterView.getPairItems(this.owner.view);
            WeShopPersonalCenterView.getPairAdapter(this.owner.view).notifyDataSetChanged();
            WeShopPersonalCenterView.setHasMore(this.owner.view, false);
        }
        else {
            for (int l = 0; l < this.result.items.size(); ++l) {
                for (int n = 0; n < ((GroupedItem)this.result.items.get(l)).group.entries.size(); ++n) {
                    WeShopPersonalCenterView.getAllItems(this.owner.view).add(((GroupedItem)this.result.items.get(l)).group.entries.get(n));
                }
            }
            WeShopPersonalCenterView.setDisplayItems(this.owner.view, WeShopPersonalCenterView.toDisplayItems(this.owner.view, WeShopPersonalCenterView.getAllItems(this.owner.view)));
            // Built over the pair items derived just above and set on the list view as the new
            // adapter.
            WeShopPersonalCenterView.setPairAdapter(this.owner.view, new PairAdapter(this.owner.view, WeShopPersonalCenterView.getContext(this.owner.view), WeShopPersonalCenterView.getPairItems(this.owner.view)));
            WeShopPersonalCenterView.getListView(this.owner.view).setAdapter(WeShopPersonalCenterView.getPairAdapter(this.owner.view));
        }
        // Visibility follows the full item list, so a later page with no entries still shows the
        // list if earlier pages had some.
        if (WeShopPersonalCenterView.getAllItems(this.owner.view).size() > 0) {
            WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
        }
        else {
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.GONE);
        }
    }
}
