/*
 * Handles a click on any button of the dialog shown by AlertDialogActivity; which button was
 * pressed is never consulted. A result dialog acts on its result type. Any other dialog opens its
 * stored action through ActionNavigator, and does nothing when no action is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.component.AlertDialogActivity;
import cn.zhui.client2821106.main;

public final class AlertDialogButtonListener
  implements DialogInterface.OnClickListener
{
  private AlertDialogActivity activity;

  public AlertDialogButtonListener(AlertDialogActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    if (AlertDialogActivity.isResultDialog(this.activity))
      switch (AlertDialogActivity.getResultType(this.activity))
      {
      // Types 1, 2 and 6 return their own number as the activity's result code and close the
      // activity.
      case 1:
        this.activity.setResult(1);
        this.activity.finish();
        break;
      case 2:
        this.activity.setResult(2);
        this.activity.finish();
        break;
      case 6:
        this.activity.setResult(6);
        this.activity.finish();
        break;
      case 7:
        // Types 7 and 8 bring main forward with FLAG_ACTIVITY_CLEAR_TOP and
        // FLAG_ACTIVITY_SINGLE_TOP and do not finish this activity; type 8 also passes RELOAD as
        // true.
        Intent intent7 = new Intent(this.activity, main.class);
        intent7.setFlags(67108864);
        intent7.addFlags(536870912);
        this.activity.startActivity(intent7);
        break;
      case 8:
        Intent intent8 = new Intent(this.activity, main.class);
        intent8.setFlags(67108864);
        intent8.addFlags(536870912);
        intent8.putExtra("RELOAD", true);
        this.activity.startActivity(intent8);
        break;
      // Any other result type only closes the activity.
      default:
        this.activity.finish();
      }
    else if (AlertDialogActivity.getAction(this.activity) != null)
      
      ActionNavigator.open(this.activity, AlertDialogActivity.getAction(this.activity), null);
  }
}
