/*
 * Applies one loaded page of personal-center items to the screen. It records the current page and
 * the page count, and flags whether the list is on its last page. It dismisses the progress
 * dialog, then appends the page's items (page 2 and later) or replaces them (page 1). After that
 * it rebuilds the rows for the adapter and shows either the list or the empty hint.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

final class CenterRefreshTask implements Runnable {
    private PersonalCenterRefreshTask host;
    private PageResult payload;

    CenterRefreshTask(PersonalCenterRefreshTask host, PageResult payload) {
        this.host = host;
        this.payload = payload;
    }

    public final void run() {
        WeShopPersonalCenterView.setCurrentPage(this.host.view, this.payload.pageInfo.currentPage);
        WeShopPersonalCenterView.setPageCount(this.host.view, this.payload.pageInfo.totalPages);
        // Equal numbers, e.g. page 3 of 3, mark the list as on its last page; page 2 of 3 clears
        // the flag.
        if (WeShopPersonalCenterView.getCurrentPage(this.host.view) == WeShopPersonalCenterView.getPageCount(this.host.view)) {
            WeShopPersonalCenterView.getItemListView(this.host.view).lastPage = true;
        } else {
            WeShopPersonalCenterView.getItemListView(this.host.view).lastPage = false;
        }
        WeShopPersonalCenterView.getProgressDialog(this.host.view).dismiss();
        WeShopPersonalCenterView.setPageResult(this.host.view, this.payload);
        // A later page is appended to the held items, and the whole list, old plus new, is
        // regrouped by buildRows and given to the adapter, so the adapter sees every loaded item,
        // not just the new page.
        if (WeShopPersonalCenterView.getCurrentPage(this.host.view) > 1) {
            WeShopPersonalCenterView.getItems(this.host.view).addAll(this.payload.items);
            WeShopPersonalCenterView.setRows(this.host.view, WeShopPersonalCenterView.buildRows(this.host.view,
                    WeShopPersonalCenterView.getItems(this.host.view)));
            WeShopPersonalCenterView.getRowAdapter(this.host.view).items = WeShopPersonalCenterView.getRows(this.host.view);
            WeShopPersonalCenterView.getRowAdapter(this.host.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setItems(this.host.view, this.payload.items);
            // On page one the items are replaced, but rows are rebuilt only when a list refresh is
            // pending and an adapter exists; the pending flag is cleared first, so one flag leads
            // to one rebuild.
            if (WeShopPersonalCenterView.isListRefreshPending(this.host.view)
                    && WeShopPersonalCenterView.getRowAdapter(this.host.view) != null) {
                WeShopPersonalCenterView.setListRefreshPending(this.host.view, false);
                WeShopPersonalCenterView.setRows(this.host.view, WeShopPersonalCenterView.buildRows(this.host.view,
                        this.payload.items));
                WeShopPersonalCenterView.getRowAdapter(this.host.view).items = WeShopPersonalCenterView.getRows(this.host.view);
                WeShopPersonalCenterView.getRowAdapter(this.host.view).notifyDataSetChanged();
            }
        }
        // Exactly one of the list and the empty hint is shown.
        if (WeShopPersonalCenterView.getItems(this.host.view).size() > 0) {
            WeShopPersonalCenterView.getItemListView(this.host.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyHint(this.host.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getEmptyHint(this.host.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getItemListView(this.host.view).setVisibility(View.GONE);
        }
    }
}
