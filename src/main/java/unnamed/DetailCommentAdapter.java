/*
 * Binds the detail page's comment rows. getView fills a comment_item row from each CommentInfo,
 * hides every optional part that has no data, and attaches listeners to the action text, the reply
 * icon and the avatar. The adapter keeps the list it is given, so CommentSuccessRunnable can
 * change detail.comments.items in place and call notifyDataSetChanged to redraw.
 */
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
import cn.zhui.client2821106.R;

/**
 * Adapter for the comment rows of the detail page, binding each CommentInfo to a recycled row through
 * a DetailCommentHolder tag.
 */
public final class DetailCommentAdapter extends BaseAdapter
{
	/**
	 * Owning page: all activity lookups go through it, and ActionRunnable reaches the page through
	 * RowActionClickListener's adapter and this field.
	 */
	final WeShopDetailPageView detailView;

    /**
     * Avatar edge in pixels, computed once by DisplayUtils.dipToPx from 40 and used as both width
     * and height when building and loading avatar images.
     */
    private int imageSize;

    private LayoutInflater inflater;

    /**
     * The very list passed to the constructor, not a copy. getCount reads its size on each call,
     * so callers' in-place changes appear after notifyDataSetChanged, and the list must not be
     * null.
     */
    ArrayList items;

    public DetailCommentAdapter(WeShopDetailPageView detailView, ArrayList items)
    {
        super();
        this.detailView = detailView;
        this.inflater = LayoutInflater
                .from(WeShopDetailPageView.getActivity(detailView));
        this.items = items;
        // Computed once here, because every row uses the same avatar size.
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

    /**
     * The position doubles as the id, so ids shift by one for every comment inserted at index 0.
     */
    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * Reuses convertView when given, otherwise inflates a row and tags it with a new
     * DetailCommentHolder. Every optional view is then set VISIBLE or GONE in both branches, so a
     * recycled row keeps none of the previous comment's state. New click listeners are attached on
     * each call, so they capture this item and position, not a recycled row's earlier ones.
     */
    public final View getView(int position, View convertView, ViewGroup viewGroup)
    {
        CommentInfo item = (CommentInfo) items.get(position);
        View view = convertView;
        // A null entry skips all binding and returns convertView as it came.
        if (item != null) {
            // A fresh row gets its holder stored as the tag; recycled rows rely on that tag being
            // a DetailCommentHolder.
            if (convertView == null) {
                // Inflated with a null parent, so the list does not supply the row root's layout
                // params.
                view = inflater.inflate(R.layout.comment_item, null);

                DetailCommentHolder holder = new DetailCommentHolder(this);

                holder.cover = ((ImageView) view
                        .findViewById(R.id.item_avatar));
                holder.nameText = ((TextView) view
                        .findViewById(R.id.item_text));
                holder.badge = ((ImageView) view
                        .findViewById(R.id.item_content));
                holder.countText = ((TextView) view
                        .findViewById(R.id.comment_text));
                holder.timeText = ((TextView) view
                        .findViewById(R.id.item_sub_text));
                holder.icon = ((ImageView) view
                        .findViewById(R.id.reply));
                holder.descText = ((TextView) view
                        .findViewById(R.id.comment_action));
                holder.photoView = ((LayoutImageView) view
                        .findViewById(R.id.item_grid));

                // Every later lookup casts this tag, so recycled rows must come from this adapter.
                view.setTag(holder);
            } else {
                view = convertView;
            }
                // Photos show only for a non-null, non-empty images list, which LayoutImageView
                // receives whole along with the activity.
                if ((item.images == null) || (item.images.size() <= 0))
                {
                ((DetailCommentHolder) view.getTag()).photoView
                        .setVisibility(View.GONE);
                } else {
                ((DetailCommentHolder) view.getTag()).photoView
                        .setVisibility(View.VISIBLE);
                ((DetailCommentHolder) view.getTag()).photoView
                        .setImageResource(
                            WeShopDetailPageView.getActivity(detailView),
                            item.images);
                }
                // imageUrl, title, count and time are tested with equals, so each must be
                // non-null; an empty string hides the matching view.
                if (!item.imageUrl.equals(""))
                {
                    ((DetailCommentHolder) view.getTag()).cover
                        .setVisibility(View.VISIBLE);
                    // Loads through the activity's imageLoader from the URL that
                    // ApiClient.buildImageUrl builds, requesting and displaying at imageSize by
                    // imageSize.
                    WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(
                            WeShopDetailPageView.getActivity(detailView),
                            ApiClient.buildImageUrl(
                                WeShopDetailPageView.getActivity(detailView),
                                item.imageUrl, this.imageSize,
                                this.imageSize),
                            ((DetailCommentHolder) view.getTag()).cover,
                            this.imageSize, this.imageSize, null,
                            0);
                } else {
                    ((DetailCommentHolder) view.getTag()).cover
                        .setVisibility(View.GONE);
                }
                if (!item.title.equals("")) {
                    ((DetailCommentHolder) view.getTag()).nameText
                        .setVisibility(TextView.VISIBLE);
                    ((DetailCommentHolder) view.getTag())
                        .nameText.setText(item.title);
                } else {
                    ((DetailCommentHolder) view.getTag()).nameText
                        .setVisibility(TextView.GONE);
                }
                // badgeType 0 hides the badge; any nonzero value shows it.
                if (item.badgeType != 0) {
                    ((DetailCommentHolder) view.getTag()).badge
                        .setVisibility(ImageView.VISIBLE);
                    // 1 selects badge_male; any other nonzero value, for example 2, selects
                    // badge_female.
                    if (item.badgeType == 1) {
                    ((DetailCommentHolder) view.getTag())
                            .badge
                            .setImageResource(R.drawable.badge_male);
                } else {
                        ((DetailCommentHolder) view.getTag()).badge
                                .setImageResource(R.drawable.badge_female);
                    }
                } else {
                    ((DetailCommentHolder) view.getTag()).badge
                        .setVisibility(ImageView.GONE);
                }
                if (!item.count.equals("")) {
                    ((DetailCommentHolder) view.getTag()).countText
                        .setVisibility(TextView.VISIBLE);
                    ((DetailCommentHolder) view.getTag()).countText
                        .setText(item.count);
                } else {
                    ((DetailCommentHolder) view.getTag()).countText
                        .setVisibility(TextView.GONE);
                }
                if (!item.time.equals("")) {
                    ((DetailCommentHolder) view.getTag()).timeText
                        .setVisibility(TextView.VISIBLE);
                    ((DetailCommentHolder) view.getTag())
                        .timeText.setText(item.time);
                } else {
                    ((DetailCommentHolder) view.getTag()).timeText
                        .setVisibility(TextView.GONE);
                }
                // showAction only controls whether the action text is visible; its click listener
                // is attached below either way.
                if (item.showAction) {
                    ((DetailCommentHolder) view.getTag()).descText
                        .setVisibility(TextView.VISIBLE);
                } else {
                    ((DetailCommentHolder) view.getTag()).descText
                        .setVisibility(TextView.GONE);
                }
                ((DetailCommentHolder) view.getTag()).descText
                    .setOnClickListener(
                            new RowActionClickListener(this, item, position));
                ((DetailCommentHolder) view.getTag()).icon
                    .setOnClickListener(
                            new AtUserClickListener(this, item, position));
                ((DetailCommentHolder) view.getTag()).cover
                    .setOnClickListener(
                            new ViewProfileClickListener(this, item));
            }
            return view;
        }
}
