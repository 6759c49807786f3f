package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopLoginView;

/**
 * Background request that asks the server to send a login code to the entered phone.
 */
final class LoginSendCodeTask
  implements Runnable
{
  final LoginSendCodeClickListener outer;

  LoginSendCodeTask(LoginSendCodeClickListener paramLoginSendCodeClickListener)
  {
    this.outer = paramLoginSendCodeClickListener;
  }

  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.outer.view);
      String str1 = WeShopLoginView.getPhoneEdit(this.outer.view).getText().toString();
      // The phone text is put into the query string as typed, with no encoding.
      String str2 = ApiParams.getBaseUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiParams.ext + "?phone=" + str1 + ApiParams.getCommonParams(localBaseActivity);
      StatusResult localStatusResult = new StatusResult(HttpClient.request(localBaseActivity, str2, 0, true, false).getObject("StatusInfo"));
      // Only a failure is reported to the user. A success stays silent because the countdown
      // already gives feedback.
      if (!localStatusResult.success)
        WeShopLoginView.getUiHandler(this.outer.view).post(new LoginSendCodeResultUpdater(this, localStatusResult));
    }
    catch (Exception localException)
    {
      // Network or parse errors show the network error.
      localException.printStackTrace();
      WeShopLoginView.getUiHandler(this.outer.view).post(() -> WeShopLoginView.showMessage(this.outer.view, WeShopLoginView.getActivity(this.outer.view), WeShopLoginView.getActivity(this.outer.view).getString(2131165199)));
    }
  }
}
