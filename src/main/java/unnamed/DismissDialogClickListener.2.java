package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopLogisticView;

/**
 * Dialog button listener that only dismisses the dialog.
 */
public final class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  public DismissDialogClickListener(WeShopLogisticView paramWeShopLogisticView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
