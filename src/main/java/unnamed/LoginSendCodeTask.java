/*
 * Background job that asks the server to send a login code to the phone typed in the login view.
 * It builds the URL from the base URL, the phone and the common parameters, then reads the
 * StatusInfo object of the reply. It posts the message to the UI only on failure, and any
 * exception posts the network-error string instead.
 */
package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopLoginView;

final class LoginSendCodeTask
  implements Runnable
{
  final LoginSendCodeClickListener outer;

  LoginSendCodeTask(LoginSendCodeClickListener outer)
  {
    this.outer = outer;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getActivity(this.outer.view);
      String phone = WeShopLoginView.getPhoneEdit(this.outer.view).getText().toString();
      String url = ApiParams.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiParams.ext + "?phone=" + phone + ApiParams.getCommonParams(activity);
      StatusResult result = new StatusResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
      // A successful send posts nothing; the countdown the click listener already started is the
      // only feedback.
      if (!result.success)
        WeShopLoginView.getUiHandler(this.outer.view).post(new LoginSendCodeResultUpdater(this, result));
    }
    catch (Exception e)
    {
      // Network or parse errors show the network error.
      e.printStackTrace();
      WeShopLoginView.getUiHandler(this.outer.view).post(() -> WeShopLoginView.showMessage(this.outer.view, WeShopLoginView.getActivity(this.outer.view), WeShopLoginView.getActivity(this.outer.view).getString(R.string.message_network_error)));
    }
  }
}
