/*
 * Logs in with a phone number and code on a background thread. It sends both values with the
 * common parameters and wraps the reply in PhoneLoginResult. On success it stores the user token
 * in MyApplication and posts LoginSuccessUpdater; otherwise it posts LoginFailureUpdater. Any
 * exception posts a network-error toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopLoginView;

final class LoginSubmitTask
  implements Runnable
{
  final LoginSubmitClickListener outer;

  LoginSubmitTask(LoginSubmitClickListener outer)
  {
    this.outer = outer;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getActivity(this.outer.view);
      String phone = WeShopLoginView.getPhoneEdit(this.outer.view).getText().toString();
      String code = WeShopLoginView.getCodeEdit(this.outer.view).getText().toString();
      String url = ApiParams.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + ApiParams.ext + "?phone=" + phone + "&code=" + code + ApiParams.getCommonParams(activity);
      PhoneLoginResult result = new PhoneLoginResult(HttpClient.request(activity, url, 0, true, false));
      if (result.status.success)
      {
        // The token is stored on this worker thread before the UI post, so it is already set when
        // the success updater finishes the activity.
        MyApplication.userToken = result.userToken;
        WeShopLoginView.getUiHandler(this.outer.view).post(new LoginSuccessUpdater(this, result));
      }
      else
      {
        WeShopLoginView.getUiHandler(this.outer.view).post(new LoginFailureUpdater(this, result));
      }
    }
    catch (Exception e)
    {
      // The user gets the network error as a toast.
      e.printStackTrace();
      WeShopLoginView.getUiHandler(this.outer.view).post(() -> Toast.makeText(WeShopLoginView.getActivity(this.outer.view), R.string.message_network_error, Toast.LENGTH_SHORT).show());
    }
  }
}
