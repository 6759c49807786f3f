/*
 * Applies a loaded page of orders to the order screen. It hides the loading view and appends the
 * result's orders to the view's item list. For later pages it refreshes the existing adapter; for
 * page 1 it builds and installs a new OrderListAdapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListRefreshTask implements Runnable {
    
    private WeShopMyOrderView orderView;
    
    public OrderListRefreshTask(final WeShopMyOrderView orderView) {
        super();
        this.orderView = orderView;
    }
    
    @Override
    public final void run() {
        WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.GONE);
        // A page with no orders changes no rows; only the loading view and the refreshing flag are
        // updated.
        if (WeShopMyOrderView.getResult(this.orderView).orders.size() > 0) {
            for (final OrderItem item : (ArrayList<OrderItem>)WeShopMyOrderView.getResult(this.orderView).orders) {
                WeShopMyOrderView.getItems(this.orderView).add(item);
            }
            // Pages after the first point the existing adapter at the grown list and notify it.
            // Page 1 needs a new adapter set on the list view.
            if (WeShopMyOrderView.getPage(this.orderView) > 1) {
                WeShopMyOrderView.getAdapter(this.orderView).items = WeShopMyOrderView.getItems(this.orderView);
                WeShopMyOrderView.getAdapter(this.orderView).notifyDataSetChanged();
            }
            else {
                WeShopMyOrderView.setOrderAdapter(this.orderView, new OrderListAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getCallback(this.orderView), WeShopMyOrderView.getItems(this.orderView)));
                WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getAdapter(this.orderView));
            }
        }
        // Cleared whether or not the page had orders.
        WeShopMyOrderView.setRefreshing(this.orderView, false);
    }
}
