package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopLoginView;

/**
 * Dialog button listener that does nothing. The dialog closes through the platform's default
 * button handling.
 */
public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(WeShopLoginView paramWeShopLoginView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
