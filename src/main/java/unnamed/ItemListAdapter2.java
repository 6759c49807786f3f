package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.component.LayoutImageView;
import cn.zhui.client2821106.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Adapter for the comment rows of the detail page, binding each CommentInfo to a recycled row through
 * a PhotoViewHolder tag.
 */
public final class ItemListAdapter2 extends BaseAdapter
{
	final WeShopDetailPageView detailView;

    private int imageSize;

    private LayoutInflater inflater;

    ArrayList items;

    public ItemListAdapter2(WeShopDetailPageView paramWeShopDetailPageView, ArrayList paramArrayList)
    {
        super();
        detailView = paramWeShopDetailPageView;
        this.inflater = LayoutInflater
                .from(WeShopDetailPageView.getActivity(detailView));
        this.items = paramArrayList;
        // Thumbnail edge in pixels for covers, from 40dp, so 80px on a display of density 2.0.
        this.imageSize = DisplayUtils.dipToPx(
                WeShopDetailPageView.getActivity(detailView), 40.0F);
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        // Row ids are positions, so they change when items are inserted or removed.
        return position;
    }

    /**
     * A null item returns convertView unchanged, which is null when no recycled view is offered.
     */
    public final View getView(int position, View convertView, ViewGroup viewGroup)
    {
        CommentInfo item = (CommentInfo) items.get(position);
        View localView = convertView;
        if (item != null) {
            // A fresh row gets its holder stored as the tag; recycled rows rely on that tag being
            // a PhotoViewHolder.
            if (convertView == null) {
                localView = inflater.inflate(2130903168, null);

                PhotoViewHolder holder = new PhotoViewHolder(this);

                holder.cover = ((ImageView) localView
                        .findViewById(2131361890));
                holder.nameText = ((TextView) localView
                        .findViewById(2131361826));
                holder.badge = ((ImageView) localView
                        .findViewById(2131362344));
                holder.countText = ((TextView) localView
                        .findViewById(2131361891));
                holder.timeText = ((TextView) localView
                        .findViewById(2131361825));
                holder.icon = ((ImageView) localView
                        .findViewById(2131361991));
                holder.descText = ((TextView) localView
                        .findViewById(2131362345));
                holder.photoView = ((LayoutImageView) localView
                        .findViewById(2131361830));

                localView.setTag(holder);
            } else {
                localView = convertView;
            }
                // Every branch sets visibility both ways, because a recycled row may still show
                // the previous item's state.
                if ((item.images == null) || (item.images.size() <= 0))
                {
                ((PhotoViewHolder) localView.getTag()).photoView
                        .setVisibility(8);
                } else {
                ((PhotoViewHolder) localView.getTag()).photoView
                        .setVisibility(0);
                ((PhotoViewHolder) localView.getTag()).photoView
                        .setImageResource(
                            WeShopDetailPageView.getActivity(detailView),
                            item.images);
                }
                // imageUrl, title, count and time must be non-null; an empty string hides the
                // matching view.
                if (!item.imageUrl.equals(""))
                {
                    ((PhotoViewHolder) localView.getTag()).cover
                        .setVisibility(View.VISIBLE);
                    // The cover is requested at imageSize in both dimensions, matching the size
                    // passed to the URL builder.
                    WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(
                            WeShopDetailPageView.getActivity(detailView),
                            ApiClient.buildImageUrl(
                                WeShopDetailPageView.getActivity(detailView),
                                item.imageUrl, this.imageSize,
                                this.imageSize),
                            ((PhotoViewHolder) localView.getTag()).cover,
                            this.imageSize, this.imageSize, null,
                            0);
                } else {
                    ((PhotoViewHolder) localView.getTag()).cover
                        .setVisibility(View.GONE);
                }
                if (!item.title.equals("")) {
                    ((PhotoViewHolder) localView.getTag()).nameText
                        .setVisibility(TextView.VISIBLE);
                    ((PhotoViewHolder) localView.getTag())
                        .nameText.setText(item.title);
                } else {
                    ((PhotoViewHolder) localView.getTag()).nameText
                        .setVisibility(TextView.GONE);
                }
                // badgeType 0 hides the badge, 1 picks one image and any other value the second.
                if (item.badgeType != 0) {
                    ((PhotoViewHolder) localView.getTag()).badge
                        .setVisibility(ImageView.VISIBLE);
                    if (item.badgeType == 1) {
                    ((PhotoViewHolder) localView.getTag())
                            .badge
                            .setImageResource(2130837725);
                } else {
                        ((PhotoViewHolder) localView.getTag()).badge
                                .setImageResource(2130837670);
                    }
                } else {
                    ((PhotoViewHolder) localView.getTag()).badge
                        .setVisibility(ImageView.GONE);
                }
                if (!item.count.equals("")) {
                    ((PhotoViewHolder) localView.getTag()).countText
                        .setVisibility(TextView.VISIBLE);
                    ((PhotoViewHolder) localView.getTag()).countText
                        .setText(item.count);
                } else {
                    ((PhotoViewHolder) localView.getTag()).countText
                        .setVisibility(TextView.GONE);
                }
                if (!item.time.equals("")) {
                    ((PhotoViewHolder) localView.getTag()).timeText
                        .setVisibility(TextView.VISIBLE);
                    ((PhotoViewHolder) localView.getTag())
                        .timeText.setText(item.time);
                } else {
                    ((PhotoViewHolder) localView.getTag()).timeText
                        .setVisibility(TextView.GONE);
                }
                // The listeners are rebuilt on every bind so they carry the current item and
                // position, not a recycled row's.
                if (item.showAction) {
                    ((PhotoViewHolder) localView.getTag()).descText
                        .setVisibility(TextView.VISIBLE);
                } else {
                    ((PhotoViewHolder) localView.getTag()).descText
                        .setVisibility(TextView.GONE);
                }
                ((PhotoViewHolder) localView.getTag()).descText
                    .setOnClickListener(
                            new RowActionClickListener(this, item, position));
                ((PhotoViewHolder) localView.getTag()).icon
                    .setOnClickListener(
                            new AtUserClickListener(this, item, position));
                ((PhotoViewHolder) localView.getTag()).cover
                    .setOnClickListener(
                            new ViewProfileClickListener(this, item));
            }
            return localView;
        }
}
