/*
 * Plain holder of view references for a friend-dynamic row without image views, with count text
 * and info and comment layouts. The constructor ignores its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.component.RoundImageView;
import cn.zhui.client2821106.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder
{
  RoundImageView avatar;
  TextView contentText;
  TextView nameText;
  ImageView moreIcon;
  LinearLayout infoLayout;
  TextView praiseText;
  TextView timeText;
  TextView countText;
  LinearLayout commentLayout;

  FriendDynamicTextHolder(WeShopFriendDynamicView view)
  {
  }
}
