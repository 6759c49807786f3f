/*
 * Rewrites the total price as the quantity picker changes: the currency symbol followed by picker
 * value times unit price.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class PriceTextUpdater
    implements PriceChangeListener
{
    private WeShopDetailPageView detailView;

    public PriceTextUpdater(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    @Override
    public final void onChanged(int count)
    {
        // The count argument is ignored in favor of the picker's value; for example, 3 times 12.5
        // formats as "37.50" (with the default locale's separator) after the symbol.
        WeShopDetailPageView.getPriceText(this.detailView).setText(
                WeShopDetailPageView.getDetail(this.detailView).item.price.currencySymbol +
                String.format("%.2f",
                        new Object[] { Double.valueOf(WeShopDetailPageView.getQuantityPicker(this.detailView)
                            .getValue() * WeShopDetailPageView.getUnitPrice(this.detailView)) }));
    }
}
