/*
 * Holds the goods shown in the left and right halves of one shop grid row.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class ShopItemPair
{
	public GoodsItem leftItem;
    public GoodsItem rightItem;

    public ShopItemPair(WeShopShopHomeView view) {}
}
