/*
 * One row of the goods grid: a left item and an optional right item.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopPersonalCenterView;

public final class RowItem {
    public GoodsItem left;
    public GoodsItem right;

    public RowItem(WeShopPersonalCenterView view) {
    }
}
