/*
 * A dialog button listener that only closes its dialog; it does not keep the shop home view given
 * to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class ShopHomeDismissListener
  implements DialogInterface.OnClickListener
{
  public ShopHomeDismissListener(WeShopShopHomeView shopHome)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
