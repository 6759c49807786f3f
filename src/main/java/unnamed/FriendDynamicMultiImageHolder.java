/*
 * Plain holder of view references for a friend-dynamic row with five image views plus like, count,
 * praise and comment texts. The fields stay null until other code sets them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.component.RoundImageView;
import cn.zhui.client2821106.view.WeShopFriendDynamicView;

public final class FriendDynamicMultiImageHolder
{
  RoundImageView avatar;
  TextView commentText;
  TextView contentText;
  TextView likeText;
  TextView countText;
  TextView nameText;
  LinearLayout imagesLayout;
  TextView praiseText;
  TextView timeText;
  ImageView image1;
  ImageView image2;
  ImageView image3;
  ImageView image4;
  ImageView image5;

  FriendDynamicMultiImageHolder(WeShopFriendDynamicView view)
  {
  }
}
