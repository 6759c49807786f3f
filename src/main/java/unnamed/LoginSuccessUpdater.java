/*
 * Posted to the UI handler after a successful login; it shows the server's message as a short
 * toast and then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.view.WeShopLoginView;

final class LoginSuccessUpdater
  implements Runnable
{
  private LoginSubmitTask task;
  private PhoneLoginResult result;

  LoginSuccessUpdater(LoginSubmitTask task, PhoneLoginResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.task.outer.view), this.result.status.message, Toast.LENGTH_SHORT).show();
    WeShopLoginView.getActivity(this.task.outer.view).finish();
  }
}
