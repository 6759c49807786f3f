/*
 * Holds one payment option's label and pay type; the activity passed to the constructor is not
 * kept.
 */
package unnamed;

import cn.zhui.client2821106.WeShopPayActivity;

public final class PayMethodItem
{

    public PayMethodItem(WeShopPayActivity weShopPayActivity, String s, int i)
    {
        label = s;
        payType = i;
    }

    String label;
    int payType;
}
