/*
 * Closes the dialog and its activity on the Back key (key code 4). Every key is reported as
 * handled, so the dialog itself acts on no key press.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2821106.component.AlertDialogActivity;

public final class AlertDialogKeyListener
  implements DialogInterface.OnKeyListener
{
  private AlertDialogActivity activity;

  public AlertDialogKeyListener(AlertDialogActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    if (keyCode == 4) {
      dialog.dismiss();
      this.activity.finish();
    }
    return true;
  }
}
