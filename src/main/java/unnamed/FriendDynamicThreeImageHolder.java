/*
 * Plain holder of view references for a friend-dynamic row with three image views, an images
 * layout and a comment layout. The constructor leaves every field null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.component.RoundImageView;
import cn.zhui.client2821106.view.WeShopFriendDynamicView;

public final class FriendDynamicThreeImageHolder
{
  RoundImageView avatar;
  LinearLayout commentLayout;
  TextView contentText;
  TextView nameText;
  LinearLayout imagesLayout;
  TextView praiseText;
  TextView timeText;
  ImageView image1;
  ImageView image2;
  ImageView image3;

  FriendDynamicThreeImageHolder(WeShopFriendDynamicView view)
  {
  }
}
