package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopShopHomeView;

/**
 * Only dismisses the dialog. The view argument is ignored.
 */
public final class DismissDialogListener2
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener2(WeShopShopHomeView paramWeShopShopHomeView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
