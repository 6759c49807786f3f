/*
 * Posted to the UI handler when the send-code request reports failure; it passes the server's
 * status message to the login view's showMessage.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopLoginView;

final class LoginSendCodeResultUpdater
  implements Runnable
{
  private LoginSendCodeTask task;
  private StatusResult result;

  LoginSendCodeResultUpdater(LoginSendCodeTask task, StatusResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopLoginView.showMessage(this.task.outer.view, WeShopLoginView.getActivity(this.task.outer.view), this.result.message);
  }
}
