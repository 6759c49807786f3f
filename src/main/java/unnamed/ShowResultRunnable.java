/*
 * Shows the outcome of a request. A result with at least one action opens AlertDialogActivity for
 * a result; otherwise the given message is toasted.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.component.AlertDialogActivity;

import java.io.Serializable;

final class ShowResultRunnable
  implements Runnable
{
  private Activity activity;
  private String message;
  private StatusResult result;
  
  ShowResultRunnable(StatusResult result, Activity activity, String message)
  {
    this.result = result;
    this.activity = activity;
    this.message = message;
  }
  
  public final void run()
  {
    if ((this.result != null) && (this.result.actions != null) && (this.result.actions.size() > 0))
    {
      Intent intent = new Intent(this.activity, AlertDialogActivity.class);
      intent.putExtra("ReturnCode", this.result.message);
      intent.putExtra("Status", this.result.success);
      // Only the first action is passed, and its uiControl is also copied into its own extra. The
      // action must be Serializable, or the cast throws.
      intent.putExtra("UIControl", ((ListItem)this.result.actions.get(0)).uiControl);
      intent.putExtra("ActionItem", (Serializable)this.result.actions.get(0));
      this.activity.startActivityForResult(intent, 60234);
      return;
    }
    // The toast uses the application context and the message given at construction, not
    // result.message.
    Toast.makeText(MyApplication.appContext, this.message, Toast.LENGTH_SHORT).show();
  }
}
