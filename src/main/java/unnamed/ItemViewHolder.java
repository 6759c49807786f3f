/*
 * Caches the child views of one inflated goods row. PersonalItemAdapter fills it once per new row,
 * keeps it as the row's tag and reads it back when the row is recycled.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.component.RoundImageView;
import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class ItemViewHolder {
    RoundImageView avatar;
    TextView contentText;
    TextView nameText;
    TextView priceText;
    ImageView pictureView;
    LinearLayout pictureLayout;
    LinearLayout tagLayout;
    View separator;
    TextView subText;

    ItemViewHolder(WeShopPersonalCenterView view) {
    }
}
