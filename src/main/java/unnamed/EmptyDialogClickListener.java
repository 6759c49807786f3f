/*
 * Dialog click listener whose onClick does nothing, and whose constructor ignores the view it is
 * given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopLoginView;

public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(WeShopLoginView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
