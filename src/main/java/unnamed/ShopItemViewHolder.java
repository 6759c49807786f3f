/*
 * Caches the child views of one shop row, for both its left and right columns. This lets
 * ShopItemAdapter rebind a recycled row without looking those views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class ShopItemViewHolder
{
	LinearLayout leftContainer;
	LinearLayout rightContainer;
	RelativeLayout leftImageWrapper;
	RelativeLayout rightImageWrapper;
    ImageView leftImage;
    ImageView rightImage;
    TextView leftTitle;
    TextView rightTitle;
    TextView leftPrice;
    TextView rightPrice;

    ShopItemViewHolder(WeShopShopHomeView view) {}
}
