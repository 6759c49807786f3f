/*
 * Holds the views of one comment row for WeShopCommentListView. The constructor takes that view
 * but stores nothing, so every field starts null until its user assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.component.LayoutImageView;
import cn.zhui.client2821106.view.WeShopCommentListView;

public final class CommentViewHolder
{
    ImageView avatarImage;
    TextView titleText;
    ImageView badgeImage;
    TextView countText;
    TextView timeText;
    ImageView leftImage;
    TextView subtitleText;
    LinearLayout contentLayout;
    TextView priceText;
    LayoutImageView photoView;

    CommentViewHolder(WeShopCommentListView view)
    {
    }
}
