/*
 * Binds the personal center's feed items to list rows. getItemViewType maps goods items to view
 * type 0 and posts to type 1, so the list hands getView only recycled rows of the matching layout,
 * and casting the tag holder stays valid. Each bind resets every widget a previous item could have
 * set. It also attaches fresh listeners that open the item's action and ask the personal center to
 * reload on return.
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
import cn.zhui.client2821106.component.LayoutImageView;
import cn.zhui.client2821106.component.RoundImageView;
import cn.zhui.client2821106.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;
import cn.zhui.client2821106.R;

/**
 * Adapter for feed items; type 3 shows a goods card and type 4 shows a post with an image grid.
 * Any other type, or no item, shows an empty view that is not recycled.
 */
public final class PersonalItemAdapter extends BaseAdapter {
    final WeShopPersonalCenterView view;
    /**
     * Holds FeedItem entries, which may be null, replaced by the list passed to the constructor.
     */
    ArrayList items = new ArrayList();
    BaseActivity activity;
    private LayoutInflater inflater;

    public PersonalItemAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount() {
        // Null entries are counted too; each of them becomes an empty view.
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // Ids are positions, so an item's id changes when entries before it are inserted or
        // removed.
        return (long) position;
    }

    /** Posts (type 4) and product rows have views of their own, so a recycled view keeps its holder. */
    public final int getViewTypeCount() {
        return 2;
    }

    public final int getItemViewType(int position) {
        FeedItem item = (FeedItem) this.items.get(position);
        // Type 3 maps to 0 and type 4 to 1, both below the count of 2. A null entry or, e.g., type
        // 5 returns IGNORE_ITEM_VIEW_TYPE, and the list then never passes that view back as
        // convertView.
        return item == null || item.type != 3 && item.type != 4 ? IGNORE_ITEM_VIEW_TYPE : item.type == 4 ? 1 : 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        GridItemViewHolder holder2;
        List entries;
        // For the matching type, the code below expects item.author, item.goodsInfo and
        // item.postInfo to be non-null; the checks cover only their string and list fields.
        FeedItem item = (FeedItem) this.items.get(position);
        // A null item shows an empty view.
        if (item == null) {
            return new View(this.activity);
        }
        switch (item.type) {
            case 3:
                // A recycled view is one of the same type, with its holder.
                if (convertView == null) {
                    holder = new ItemViewHolder(this.view);
                    convertView = this.inflater.inflate(R.layout.feed_goods_item, null);
                    holder.avatar = (RoundImageView) convertView.findViewById(R.id.item_avatar);
                    holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
                    holder.contentText = (TextView) convertView.findViewById(R.id.item_text);
                    holder.subText = (TextView) convertView.findViewById(R.id.item_sub_text);
                    holder.priceText = (TextView) convertView.findViewById(R.id.item_price);
                    holder.separator = convertView.findViewById(R.id.item_separator);
                    holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.item_tags);
                    holder.pictureLayout = (LinearLayout) convertView.findViewById(R.id.item_picture);
                    holder.pictureView = (ImageView) convertView.findViewById(R.id.item_icon);
                    convertView.setTag(holder);
                } else {
                    holder = (ItemViewHolder) convertView.getTag();
                }
                // The separator, name and tag views are hidden on every goods bind, so these parts
                // never show in goods rows.
                holder.separator.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.GONE);
                holder.tagLayout.setVisibility(View.GONE);
                // Empty fields clear the text and image of the recycled view.
                if (!(item.author.avatarUrl == null || item.author.avatarUrl.equals(""))) {
                    // The avatar size is 50 dp, used both for the URL size and for the target
                    // width and height; e.g. at 2x density that is 100 px.
                    this.activity.imageLoader.loadImage(this.activity,
                            ApiClient.buildImageUrl(this.activity, item.author.avatarUrl, DisplayUtils.dipToPx(this.activity, 50.0f)), holder.avatar,
                            DisplayUtils.dipToPx(this.activity, 50.0f), DisplayUtils.dipToPx(this.activity, 50.0f), null, 0);
                } else {
                    holder.avatar.setImageDrawable(null);
                }
                if (!(item.author.name == null || item.author.name.equals(""))) {
                    // The author's name goes into contentText, while nameText stays hidden.
                    holder.contentText.setText(item.author.name);
                } else {
                    holder.contentText.setText("");
                }
                if (!(item.content == null || item.content.equals(""))) {
                    holder.subText.setText(item.content);
                } else {
                    holder.subText.setText("");
                }
                if (!(item.goodsInfo.images == null || item.goodsInfo.images.isEmpty())) {
                    // Only the first goods image is loaded, at the picture frame's current width
                    // and height.
                    this.activity.imageLoader.loadImage(this.activity,
                            ApiClient.buildImageUrl(this.activity, (String) item.goodsInfo.images.get(0), holder.pictureLayout.getWidth()),
                            holder.pictureView, holder.pictureLayout.getWidth(), holder.pictureLayout.getHeight(),
                            null, 0);
                } else {
                    holder.pictureView.setImageDrawable(null);
                }
                if (!(item.goodsInfo.name == null || item.goodsInfo.name.equals(""))) {
                    // The goods name is written to priceText.
                    holder.priceText.setText(item.goodsInfo.name);
                } else {
                    holder.priceText.setText("");
                }
                // A new listener on each bind means a recycled picture opens the current item's
                // goods action.
                holder.pictureView.setOnClickListener(new ItemLinkClickListener(this, item));
                break;
            case 4:
                // As in the goods branch, a new row is inflated and its views cached once, and a
                // recycled row is known by its view type to hold a GridItemViewHolder.
                if (convertView == null) {
                    holder2 = new GridItemViewHolder(this.view);
                    convertView = this.inflater.inflate(R.layout.feed_post_item, null);
                    holder2.avatar = (RoundImageView) convertView.findViewById(R.id.item_avatar);
                    holder2.nameText = (TextView) convertView.findViewById(R.id.item_name);
                    holder2.titleText = (TextView) convertView.findViewById(R.id.item_text);
                    holder2.subText = (TextView) convertView.findViewById(R.id.item_sub_text);
                    holder2.priceText = (TextView) convertView.findViewById(R.id.item_price);
                    holder2.separator = convertView.findViewById(R.id.item_separator);
                    // The post's click area is found by item_post and kept in the tagLayout field;
                    // the action listener is attached to it below.
                    holder2.tagLayout = (LinearLayout) convertView.findViewById(R.id.item_post);
                    convertView.findViewById(R.id.item_picture);
                    holder2.arrowView = (ImageView) convertView.findViewById(R.id.item_arrow);
                    holder2.imageGrid = (LayoutImageView) convertView.findViewById(R.id.item_grid);
                    convertView.setTag(holder2);
                } else {
                    holder2 = (GridItemViewHolder) convertView.getTag();
                }
                holder2.separator.setVisibility(View.GONE);
                // The tag area is not hidden here, because it carries the post's click listener.
                holder2.nameText.setVisibility(View.GONE);
                if (!(item.author.avatarUrl == null || item.author.avatarUrl.equals(""))) {
                    this.activity.imageLoader.loadImage(this.activity,
                            ApiClient.buildImageUrl(this.activity, item.author.avatarUrl, DisplayUtils.dipToPx(this.activity, 50.0f)), holder2.avatar,
                            DisplayUtils.dipToPx(this.activity, 50.0f), DisplayUtils.dipToPx(this.activity, 50.0f), null, 0);
                } else {
                    holder2.avatar.setImageDrawable(null);
                }
                if (!(item.author.name == null || item.author.name.equals(""))) {
                    holder2.titleText.setText(item.author.name);
                } else {
                    holder2.titleText.setText("");
                }
                if (!(item.content == null || item.content.equals(""))) {
                    holder2.subText.setText(item.content);
                } else {
                    holder2.subText.setText("");
                }
                // Unlike the fields above, postInfo.text is set with no null or empty check.
                holder2.priceText.setText(item.postInfo.text);
                // The arrow is set in both cases, because the row may be recycled from a post
                // whose arrow setting differed.
                if (item.postInfo.showArrow) {
                    holder2.arrowView.setVisibility(View.VISIBLE);
                } else {
                    holder2.arrowView.setVisibility(View.GONE);
                }
                holder2.tagLayout.setOnClickListener(new ItemActionClickListener(this, item));
                // A null URL list hides the grid, while an empty list keeps the grid visible and
                // passes it no entries. Each URL becomes one ImageEntry in the same order, e.g.
                // three URLs give three entries.
                if (item.postInfo.imageUrls != null) {
                    holder2.imageGrid.setVisibility(View.VISIBLE);
                    entries = new ArrayList();
                    for (int index = 0; index < item.postInfo.imageUrls.size(); index++) {
                        ImageEntry entry = new ImageEntry();
                        entry.url = (String) item.postInfo.imageUrls.get(index);
                        entries.add(entry);
                    }
                    holder2.imageGrid.setImageResource(this.activity, entries);
                    break;
                } else {
                    holder2.imageGrid.setVisibility(View.GONE);
                    break;
                }
            default:
                // Any type other than 3 or 4 gets a fresh empty view and drops convertView,
                // matching IGNORE_ITEM_VIEW_TYPE; null items never reach this point because they
                // return earlier.
                convertView = new View(this.activity);
        }
        return convertView;
    }
}
