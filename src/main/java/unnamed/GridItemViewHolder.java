/*
 * Caches the child views of one inflated post row. PersonalItemAdapter fills the fields after
 * inflating, stores the holder as the row's tag, and reads it back when the row is recycled.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.component.LayoutImageView;
import cn.zhui.client2821106.component.RoundImageView;
import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class GridItemViewHolder {
    RoundImageView avatar;
    ImageView arrowView;
    LayoutImageView imageGrid;
    TextView nameText;
    TextView priceText;
    View separator;
    TextView subText;
    TextView titleText;
    LinearLayout tagLayout;

    GridItemViewHolder(WeShopPersonalCenterView view) {
    }
}
