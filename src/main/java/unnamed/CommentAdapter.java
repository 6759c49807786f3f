/*
 * Binds a list of CommentInfo objects to comment rows for the comment list view, reusing each
 * row's CommentViewHolder through the view tag. When the comment and its imageUrl are non-null,
 * each bind sets every part's visibility and text, so a recycled row keeps nothing from its
 * earlier comment. Each bind also attaches fresh reply, delete, approval and profile listeners,
 * which read the adapter's view, activity and items fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.LayoutImageView;
import cn.zhui.client2821106.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter {

    /**
     * The items list is handed to the base class and also kept in items. It is the same list the
     * comment list view adds to and removes from, so getCount and getItem always read it live.
     */
    public CommentAdapter(WeShopCommentListView view, BaseActivity activity, ActionCallback callback, ArrayList items) {
        super(activity, callback, items);
        this.view = view;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
        // The avatar size is 40 dp converted once to pixels and used as both the width and the
        // height of every avatar request and load.
        avatarSize = DisplayUtils.dipToPx(activity, 40F);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row's position doubles as its id, so ids move when comments are inserted at the top
        // or removed.
        return position;
    }

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        CommentInfo item = (CommentInfo)items.get(position);
        // A null comment, or one with a null imageUrl, gets no binding, and the convertView passed
        // in is returned unchanged.
        if (item != null && item.imageUrl != null) {
            CommentViewHolder viewholder;
            // A recycled row is reused only when it carries a holder in its tag. Otherwise a new
            // row is inflated, its views are looked up once, and the holder is stored in the tag.
            if (convertView != null && convertView.getTag() != null) {
                viewholder = (CommentViewHolder)convertView.getTag();
            } else {
            	convertView = inflater.inflate(R.layout.comment_item, null);
            	viewholder = new CommentViewHolder(view);
                viewholder.leftImage = (ImageView)convertView.findViewById(R.id.item_avatar);
                viewholder.titleText = (TextView)convertView.findViewById(R.id.item_text);
                viewholder.badgeImage = (ImageView)convertView.findViewById(R.id.item_content);
                viewholder.priceText = (TextView)convertView.findViewById(R.id.comment_text);
                viewholder.subtitleText = (TextView)convertView.findViewById(R.id.item_sub_text);
                viewholder.avatarImage = (ImageView)convertView.findViewById(R.id.reply);
                viewholder.timeText = (TextView)convertView.findViewById(R.id.comment_action);
                viewholder.photoView = (LayoutImageView)convertView.findViewById(R.id.item_grid);
                viewholder.countText = (TextView)convertView.findViewById(R.id.count);
                viewholder.contentLayout = (LinearLayout)convertView.findViewById(R.id.count_layout);
                convertView.setTag(viewholder);
            }
            // action type 222 shows the like counter instead of the reply button
            if (WeShopCommentListView.getListItem(view).actionType == 222) {
                viewholder.contentLayout.setVisibility(View.VISIBLE);
                viewholder.avatarImage.setVisibility(View.GONE);
                // The counter text is the approval label, a space and the like count; a count of 3
                // gives the label followed by " 3". ApprovalSuccessTask rewrites this same text
                // after a like.
                viewholder.countText.setText((new StringBuilder()).append(activity.getResources().getString(R.string.approval)).append(" ").append(item.likeCount).toString());
            } else {
                viewholder.avatarImage.setVisibility(View.VISIBLE);
                viewholder.contentLayout.setVisibility(View.GONE);
            }
            // The photo grid shows only for a non-null, non-empty images list.
            if (item.images != null && item.images.size() > 0) {
                viewholder.photoView.setVisibility(View.VISIBLE);
                viewholder.photoView.setImageResource(activity, item.images);
            } else {
                viewholder.photoView.setVisibility(View.GONE);
            }
            // An empty imageUrl hides the avatar. Otherwise the avatar is requested at avatarSize
            // by avatarSize through the activity's image loader, with the activity's defaultImage
            // passed in.
            if (!item.imageUrl.equals("")) {
                viewholder.leftImage.setVisibility(View.VISIBLE);
                activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, avatarSize, avatarSize), viewholder.leftImage, activity.defaultImage, avatarSize, avatarSize, null, 0);
            } else {
                viewholder.leftImage.setVisibility(View.GONE);
            }
            // The name, content and time fields follow the same rule: an empty string hides the
            // text view, and any other value is shown in it.
            if (!item.userName.equals("")) {
                viewholder.titleText.setVisibility(View.VISIBLE);
                viewholder.titleText.setText(item.userName);
            } else {
                viewholder.titleText.setVisibility(View.GONE);
            }
            // A badgeType of 0 hides the badge, 1 shows badge_male, and any other value shows
            // badge_female.
            if (item.badgeType != 0) {
                viewholder.badgeImage.setVisibility(View.VISIBLE);
                if (item.badgeType == 1) {
                    viewholder.badgeImage.setImageResource(R.drawable.badge_male);
                } else {
                    viewholder.badgeImage.setImageResource(R.drawable.badge_female);
                }
            } else {
                viewholder.badgeImage.setVisibility(View.GONE);
            }
            if (!item.content.equals("")) {
                viewholder.priceText.setVisibility(View.VISIBLE);
                viewholder.priceText.setText(item.content);
            } else {
                viewholder.priceText.setVisibility(View.GONE);
            }
            if (!item.time.equals("")) {
                viewholder.subtitleText.setVisibility(View.VISIBLE);
                viewholder.subtitleText.setText(item.time);
            } else {
                viewholder.subtitleText.setVisibility(View.GONE);
            }
            // The delete action is shown and wired only when showAction is set; its listener gets
            // the comment and its position.
            if (item.showAction) {
                viewholder.timeText.setVisibility(View.VISIBLE);
                viewholder.timeText.setOnClickListener(new CommentDeleteClickListener(this, item, position));
            } else {
                viewholder.timeText.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so a recycled row acts on its current comment
            // and not the one it showed before.
            viewholder.avatarImage.setOnClickListener(new ReplyClickListener(this, item, position));
            // The approval listener also gets the holder, so the counter can be updated in place
            // once the like succeeds.
            viewholder.contentLayout.setOnClickListener(new ApprovalClickListener(this, item, viewholder));
            viewholder.leftImage.setOnClickListener(new ProfileClickListener(this, item));
        }
        return convertView;
    }

    /**
     * The click listeners and tasks reach these fields through the adapter. The view gives the
     * handler, dialog and input field, activity gives resources and network calls, and items gives
     * position lookups.
     */
    final WeShopCommentListView view;
    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;
    private int avatarSize;
}
