/*
 * Plain holder of view references for one friend-dynamic row. Its package-private fields are
 * filled by other code, and the constructor ignores its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.component.RoundImageView;
import cn.zhui.client2821106.view.WeShopFriendDynamicView;

public final class FriendDynamicBasicHolder
{
  RoundImageView avatar;
  TextView commentText;
  TextView contentText;
  ImageView moreIcon;
  TextView nameText;
  LinearLayout imagesLayout;
  TextView praiseText;
  TextView timeText;

  FriendDynamicBasicHolder(WeShopFriendDynamicView view)
  {
  }
}
