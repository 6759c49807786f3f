/*
 * Posted to the UI handler after a failed phone login; it shows the server's status message as a
 * short toast, reaching the activity through the submit task's listener.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.view.WeShopLoginView;

final class LoginFailureUpdater
  implements Runnable
{
  private LoginSubmitTask task;
  private PhoneLoginResult result;

  LoginFailureUpdater(LoginSubmitTask task, PhoneLoginResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.task.outer.view), this.result.status.message, Toast.LENGTH_SHORT).show();
  }
}
