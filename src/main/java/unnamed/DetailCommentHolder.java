/*
 * Holds the child views of one comment row so they are looked up once and then reused; the
 * constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.component.LayoutImageView;

final class DetailCommentHolder
{
  LayoutImageView photoView;
  TextView descText;
  ImageView icon;
  TextView nameText;
  ImageView cover;
  TextView countText;
  ImageView badge;
  TextView timeText;

  DetailCommentHolder(DetailCommentAdapter adapter) {}
}
