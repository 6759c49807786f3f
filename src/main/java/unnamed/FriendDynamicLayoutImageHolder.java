/*
 * Plain holder of view references for a friend-dynamic row built around a LayoutImageView, with an
 * avatar, texts, an info layout, a comment layout and a more icon. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.component.LayoutImageView;
import cn.zhui.client2821106.component.RoundImageView;
import cn.zhui.client2821106.view.WeShopFriendDynamicView;

public final class FriendDynamicLayoutImageHolder
{
  RoundImageView avatar;
  LinearLayout commentLayout;
  TextView contentText;
  LayoutImageView layoutImageView;
  TextView nameText;
  ImageView moreIcon;
  LinearLayout infoLayout;
  TextView praiseText;
  TextView timeText;

  FriendDynamicLayoutImageHolder(WeShopFriendDynamicView view)
  {
  }
}
