package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.view.WeShopLoginView;

/**
 * Background phone-and-code login. It stores the token on success and posts the outcome to the UI
 * thread.
 */
final class LoginSubmitTask
  implements Runnable
{
  final LoginSubmitClickListener outer;

  LoginSubmitTask(LoginSubmitClickListener paramLoginSubmitClickListener)
  {
    this.outer = paramLoginSubmitClickListener;
  }

  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.outer.view);
      String str3 = WeShopLoginView.getPhoneEdit(this.outer.view).getText().toString();
      String str4 = WeShopLoginView.getCodeEdit(this.outer.view).getText().toString();
      // Phone and code are put into the query string as typed, with no encoding.
      String str5 = ApiParams.getBaseUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginByPhone." + ApiParams.ext + "?phone=" + str3 + "&code=" + str4 + ApiParams.getCommonParams(localBaseActivity);
      PhoneLoginResult localPhoneLoginResult = new PhoneLoginResult(HttpClient.request(localBaseActivity, str5, 0, true, false));
      if (localPhoneLoginResult.status.success)
      {
        // The token is stored globally before the UI is told. Anything started by the success
        // updater therefore already sees the user as logged in.
        MyApplication.userToken = localPhoneLoginResult.userToken;
        WeShopLoginView.getUiHandler(this.outer.view).post(new LoginSuccessUpdater(this, localPhoneLoginResult));
      }
      else
      {
        WeShopLoginView.getUiHandler(this.outer.view).post(new LoginFailureUpdater(this, localPhoneLoginResult));
      }
    }
    catch (Exception localException)
    {
      // The user gets the network error as a toast.
      localException.printStackTrace();
      WeShopLoginView.getUiHandler(this.outer.view).post(() -> Toast.makeText(WeShopLoginView.getActivity(this.outer.view), 2131165199, 0).show());
    }
  }
}
