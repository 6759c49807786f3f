package unnamed;

import cn.zhui.client2821106.view.WeShopLoginView;

/**
 * Shows the server's failure message for the send-code request on the UI thread.
 */
final class LoginSendCodeResultUpdater
  implements Runnable
{
  private LoginSendCodeTask task;
  private StatusResult result;

  LoginSendCodeResultUpdater(LoginSendCodeTask paramLoginSendCodeTask, StatusResult paramStatusResult)
  {
    this.task = paramLoginSendCodeTask;
    this.result = paramStatusResult;
  }

  public final void run()
  {
    WeShopLoginView.showMessage(this.task.outer.view, WeShopLoginView.getActivity(this.task.outer.view), this.result.message);
  }
}
