/*
 * Dialog button handler that only closes the dialog, whichever button was pressed; the view passed
 * to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopEvaluationView;

public final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  public DismissClickListener(WeShopEvaluationView weShopEvaluationView) {}
  
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    dialogInterface.dismiss();
  }
}
