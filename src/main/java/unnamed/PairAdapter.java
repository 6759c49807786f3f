/*
 * Drives a two-column goods grid in which each entry is a RowItem with a left item and an optional
 * right GoodsItem. getView inflates the pair layout once per new view and caches its children in a
 * PairViewHolder. It then sizes both images to half the screen width less a margin, loads them,
 * and binds the name, price and a click listener for each card. A missing right item hides its
 * card but keeps its space in the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import cn.zhui.client2821106.R;

public final class PairAdapter extends BaseAdapter {
    final WeShopPersonalCenterView view;
    /**
     * Holds RowItem entries, replaced by the list passed to the constructor; getView casts each
     * entry to RowItem, so any other type throws ClassCastException.
     */
    ArrayList items = new ArrayList();
    BaseActivity activity;
    private LayoutInflater inflater;

    public PairAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        GoodsItem left = ((RowItem) this.items.get(position)).left;
        GoodsItem right = ((RowItem) this.items.get(position)).right;
        PairViewHolder holder;
        if (convertView == null) {
            holder = new PairViewHolder(this.view);
            convertView = this.inflater.inflate(R.layout.goods_pair_item, null);
            holder.leftCard = (LinearLayout) convertView.findViewById(R.id.pair_left);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.pair_left_image);
            holder.leftName = (TextView) convertView.findViewById(R.id.pair_left_name);
            holder.leftPrice = (TextView) convertView.findViewById(R.id.pair_left_price);
            holder.rightCard = (LinearLayout) convertView.findViewById(R.id.pair_right);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.pair_right_image);
            holder.rightName = (TextView) convertView.findViewById(R.id.pair_right_name);
            holder.rightPrice = (TextView) convertView.findViewById(R.id.pair_right_price);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its PairViewHolder as its tag, set when it was first
            // inflated above.
            holder = (PairViewHolder) convertView.getTag();
        }
        if (left == null) {
            return null;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.leftImage.getLayoutParams();
        // Each image's height is the screen width minus 15 dp, halved. For example, a 1080 px
        // screen at 3x density gives (1080 - 45) / 2 = 517 px, as integer division drops the half
        // pixel.
        lp.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DisplayUtils.dipToPx(this.activity, 15.0f)) / 2;
        holder.leftImage.setLayoutParams(lp);
        // The same size is passed for the requested image URL and as the loader's target width and
        // height. left.images must hold at least one URL, as only the first is read; an empty list
        // throws IndexOutOfBoundsException.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, (String) left.images.get(0),
                (WeShopPersonalCenterView.getScreenWidth(this.view) - DisplayUtils.dipToPx(this.activity, 15.0f)) / 2), holder.leftImage,
                (WeShopPersonalCenterView.getScreenWidth(this.view) - DisplayUtils.dipToPx(this.activity, 15.0f)) / 2,
                (WeShopPersonalCenterView.getScreenWidth(this.view) - DisplayUtils.dipToPx(this.activity, 15.0f)) / 2, null, 0);
        holder.leftName.setText(left.name);
        holder.leftPrice.setText(left.price.format());
        // A new listener on each bind replaces the one from the row's earlier use, so a recycled
        // card opens the item it now shows.
        holder.leftCard.setOnClickListener(new PairLeftClickListener(this, left));
        if (right == null) {
            // INVISIBLE rather than GONE keeps the empty half's space in the row.
            holder.rightCard.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set back because the recycled row may come from a row whose right card
            // was hidden.
            holder.rightCard.setVisibility(View.VISIBLE);
            lp = (LinearLayout.LayoutParams) holder.rightImage.getLayoutParams();
            lp.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DisplayUtils.dipToPx(this.activity, 15.0f)) / 2;
            holder.rightImage.setLayoutParams(lp);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, (String) right.images.get(0),
                    (WeShopPersonalCenterView.getScreenWidth(this.view) - DisplayUtils.dipToPx(this.activity, 15.0f)) / 2),
                    holder.rightImage,
                    (WeShopPersonalCenterView.getScreenWidth(this.view) - DisplayUtils.dipToPx(this.activity, 15.0f)) / 2,
                    (WeShopPersonalCenterView.getScreenWidth(this.view) - DisplayUtils.dipToPx(this.activity, 15.0f)) / 2, null, 0);
            holder.rightName.setText(right.name);
            holder.rightPrice.setText(right.price.format());
            holder.rightCard.setOnClickListener(new PairRightClickListener(this, right));
        }
        return convertView;
    }
}
