/*
 * Caches the card, image, name and price views for both halves of one pair row, so PairAdapter can
 * rebind a recycled row without new view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class PairViewHolder {
    LinearLayout leftCard;
    ImageView leftImage;
    TextView leftName;
    TextView leftPrice;
    LinearLayout rightCard;
    ImageView rightImage;
    TextView rightName;
    TextView rightPrice;

    PairViewHolder(WeShopPersonalCenterView view) {
    }
}
