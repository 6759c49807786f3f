/*
 * One share option: an icon resource, a display label, and the type code that is sent as sharetype
 * and checked before sharing.
 */
package unnamed;

import cn.zhui.client2821106.ShareActivity;

public final class ShareItem
{

    Integer iconRes;
    String label;
    int type;

    public ShareItem(ShareActivity shareactivity, Integer integer, String s, int i)
    {
        super();
        iconRes = integer;
        label = s;
        type = i;
    }
}
