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

/**
 * List adapter for comment rows; reuses row views through a holder stored in the view tag.
 */
public final class CommentAdapter extends BaseListAdapter {

    public CommentAdapter(WeShopCommentListView weshopcommentlistview, BaseActivity baseactivity, ActionCallback adaptercallback, ArrayList arraylist) {
        super(baseactivity, adaptercallback, arraylist);
        view = weshopcommentlistview;
        activity = baseactivity;
        inflater = LayoutInflater.from(baseactivity);
        items = arraylist;
        // Avatar images are requested at 40dp converted to pixels for the screen.
        avatarSize = DisplayUtils.dipToPx(baseactivity, 40F);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The row position doubles as the id, so ids shift when rows are inserted or removed.
        return (long)i;
    }

    @Override
    public final View createItemView(int i, View view1, ViewGroup viewgroup) {
        // Items with no avatar URL get no binding and return the recycled or null view as passed
        // in.
        Object obj = (CommentInfo)items.get(i);
        if (obj != null && ((CommentInfo) (obj)).imageUrl != null) {
            CommentViewHolder viewholder;
            // Only views carrying a holder tag are reused; anything else is inflated again.
            if (view1 != null && view1.getTag() != null) {
                viewholder = (CommentViewHolder)view1.getTag();
            } else {
            	view1 = inflater.inflate(0x7f030080, null);
            	viewholder = new CommentViewHolder(view);
                viewholder.leftImage = (ImageView)view1.findViewById(R.id.item_avatar);
                viewholder.titleText = (TextView)view1.findViewById(R.id.item_text);
                viewholder.badgeImage = (ImageView)view1.findViewById(R.id.item_content);
                viewholder.priceText = (TextView)view1.findViewById(R.id.comment_text);
                viewholder.subtitleText = (TextView)view1.findViewById(R.id.item_sub_text);
                viewholder.avatarImage = (ImageView)view1.findViewById(R.id.reply);
                viewholder.timeText = (TextView)view1.findViewById(R.id.comment_action);
                viewholder.photoView = (LayoutImageView)view1.findViewById(R.id.item_grid);
                viewholder.countText = (TextView)view1.findViewById(R.id.count);
                viewholder.contentLayout = (LinearLayout)view1.findViewById(R.id.count_layout);
                view1.setTag(viewholder);
            }
            // action type 222 shows the like counter instead of the reply button
            if (WeShopCommentListView.getListItem(view).actionType == 222) {
                viewholder.contentLayout.setVisibility(0);
                viewholder.avatarImage.setVisibility(8);
                // Label text followed by a space and the count, e.g. label then " 5".
                viewholder.countText.setText((new StringBuilder()).append(activity.getResources().getString(0x7f0701d5)).append(" ").append(((CommentInfo) (obj)).likeCount).toString());
            } else {
                viewholder.avatarImage.setVisibility(0);
                viewholder.contentLayout.setVisibility(8);
            }
            if (((CommentInfo) (obj)).images != null && ((CommentInfo) (obj)).images.size() > 0) {
                viewholder.photoView.setVisibility(0);
                viewholder.photoView.setImageResource(activity, ((CommentInfo) (obj)).images);
            } else {
                viewholder.photoView.setVisibility(8);
            }
            // Empty avatar URL hides the image; nickname, content and subtitle are assumed
            // non-null here.
            if (!((CommentInfo) (obj)).imageUrl.equals("")) {
                viewholder.leftImage.setVisibility(0);
                activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, ((CommentInfo) (obj)).imageUrl, avatarSize, avatarSize), viewholder.leftImage, activity.defaultImage, avatarSize, avatarSize, null, 0);
            } else {
                viewholder.leftImage.setVisibility(8);
            }
            if (!((CommentInfo) (obj)).userName.equals("")) {
                viewholder.titleText.setVisibility(0);
                viewholder.titleText.setText(((CommentInfo) (obj)).userName);
            } else {
                viewholder.titleText.setVisibility(8);
            }
            // Badge type 0 hides the badge, 1 uses one image and any other value the second.
            if (((CommentInfo) (obj)).badgeType != 0) {
                viewholder.badgeImage.setVisibility(0);
                if (((CommentInfo) (obj)).badgeType == 1) {
                    viewholder.badgeImage.setImageResource(0x7f0200dd);
                } else {
                    viewholder.badgeImage.setImageResource(0x7f0200a6);
                }
            } else {
                viewholder.badgeImage.setVisibility(8);
            }
            if (!((CommentInfo) (obj)).content.equals("")) {
                viewholder.priceText.setVisibility(0);
                viewholder.priceText.setText(((CommentInfo) (obj)).content);
            } else {
                viewholder.priceText.setVisibility(8);
            }
            if (!((CommentInfo) (obj)).time.equals("")) {
                viewholder.subtitleText.setVisibility(0);
                viewholder.subtitleText.setText(((CommentInfo) (obj)).time);
            } else {
                viewholder.subtitleText.setVisibility(8);
            }
            // The delete button only appears for deletable comments.
            if (((CommentInfo) (obj)).showAction) {
                viewholder.timeText.setVisibility(0);
                viewholder.timeText.setOnClickListener(new CommentDeleteClickListener(this, ((CommentInfo) (obj)), i));
            } else {
                viewholder.timeText.setVisibility(8);
            }
            // Listeners are recreated on every bind so they refer to the item now in this row.
            viewholder.avatarImage.setOnClickListener(new ReplyClickListener(this, ((CommentInfo) (obj)), i));
            viewholder.contentLayout.setOnClickListener(new ApprovalClickListener(this, ((CommentInfo) (obj)), viewholder));
            viewholder.leftImage.setOnClickListener(new ProfileClickListener(this, ((CommentInfo) (obj))));
        }
        return view1;
    }

    final WeShopCommentListView view;
    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;
    private int avatarSize;
}
