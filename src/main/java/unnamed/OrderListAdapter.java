/*
 * Binds orders to rows of the order list. createItemView reuses a tagged row, or inflates
 * weshop_order_item and caches its views in an OrderItemHolder. It then fills in the name, status,
 * amount, product count, and the first product's date and thumbnail. Up to two action links are
 * bound from the order's actions, each with its own listener that carries the adapter and the
 * order. Orders that fail the validity check render as a bare empty View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter {
    
    /**
     * Package-visible because the second-action path navigates through adapter.activity.
     */
    BaseActivity activity;
    /**
     * Holds the caller's list itself, and OrderListRefreshTask assigns it directly before
     * notifying.
     */
    ArrayList items;
    private LayoutInflater inflater;
    final WeShopMyOrderView view;
    
    public OrderListAdapter(final WeShopMyOrderView view, final BaseActivity activity, final ActionCallback adapterCallback, final ArrayList items) {
        super(activity, adapterCallback, items);
        this.items = new ArrayList();
        this.view = view;
        this.activity = activity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        this.items = items;
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }
    
    @Override
    public final Object getItem(final int n) {
        return this.items.get(n);
    }
    
    @Override
    public final long getItemId(final int n) {
        // Row ids are positions, so an id changes whenever items are inserted ahead of its row.
        return n;
    }
    
    @Override
    public final View createItemView(final int position, View convertView, final ViewGroup parent) {
        final OrderItem orderItem = (OrderItem)this.items.get(position);
        // Rows failing this check get an empty row of their own, with no holder or click listener.
        if (orderItem != null && orderItem.status > 0 && orderItem.products != null && orderItem.products.size() > 0) {
            OrderItemHolder orderItemHolder;
            // The tag test matters because invalid rows are plain Views without a tag. Such a row
            // is never reused, and a fresh one is inflated in its place.
            if (convertView != null && convertView.getTag() != null) {
                orderItemHolder = (OrderItemHolder)convertView.getTag();
            }
            else {
                orderItemHolder = new OrderItemHolder(this.view);
                convertView = this.inflater.inflate(R.layout.weshop_order_item, null);
                orderItemHolder.nameText = (TextView)convertView.findViewById(R.id.order_name);
                orderItemHolder.thumbnail = (ImageView)convertView.findViewById(R.id.order_thumb);
                orderItemHolder.statusText = (TextView)convertView.findViewById(R.id.order_state);
                orderItemHolder.dateText = (TextView)convertView.findViewById(R.id.order_date);
                orderItemHolder.amountText = (TextView)convertView.findViewById(R.id.order_amount);
                orderItemHolder.countText = (TextView)convertView.findViewById(R.id.order_count);
                orderItemHolder.firstActionText = (TextView)convertView.findViewById(R.id.order_first_action);
                orderItemHolder.secondActionText = (TextView)convertView.findViewById(R.id.order_second_action);
                convertView.setTag(orderItemHolder);
            }
            orderItemHolder.nameText.setText(orderItem.name);
            // The thumbnail and date come from the first product only, which the validity check
            // guarantees exists.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, ((OrderProduct)orderItem.products.get(0)).imageUrl, 0, 0), orderItemHolder.thumbnail, 0, 0, null, 0);
            orderItemHolder.statusText.setText(orderItem.statusText);
            orderItemHolder.dateText.setText(((OrderProduct)orderItem.products.get(0)).date);
            orderItemHolder.amountText.setText(orderItem.price.format());
            // Fills the "#" in the count string resource with the number of products; with three
            // products each "#" becomes "3".
            orderItemHolder.countText.setText(this.activity.getString(R.string.order_product_count).replace("#", String.valueOf(orderItem.products.size())));
            // Visibility is set on both branches because holders are recycled. Without GONE, a row
            // with no actions would keep the links of the order it showed before.
            if (orderItem.actions != null && orderItem.actions.size() > 0) {
                orderItemHolder.firstActionText.setVisibility(View.VISIBLE);
                orderItemHolder.firstActionText.setText(((ListItem)orderItem.actions.get(0)).text);
                // A new listener is attached on every bind so a click acts on the order now in
                // this row, not the one the recycled row showed first.
                orderItemHolder.firstActionText.setOnClickListener(new FirstActionClickListener(this, orderItem));
            }
            else {
                orderItemHolder.firstActionText.setVisibility(View.GONE);
            }
            if (orderItem.actions != null && orderItem.actions.size() >= 2) {
                orderItemHolder.secondActionText.setVisibility(View.VISIBLE);
                orderItemHolder.secondActionText.setText(((ListItem)orderItem.actions.get(1)).text);
                orderItemHolder.secondActionText.setOnClickListener(new SecondActionClickListener(this, orderItem));
            }
            else {
                orderItemHolder.secondActionText.setVisibility(View.GONE);
            }
            // The whole row gets its own order listener, separate from the two action links.
            convertView.setOnClickListener(new OrderItemClickListener(this, orderItem));
        }
        else {
            convertView = new View(this.activity);
        }
        return convertView;
    }
}
