/*
 * Handles the login button. It hides the soft keyboard using the code field's window token, then
 * runs the login request on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopLoginView;

public final class LoginSubmitClickListener
  implements View.OnClickListener
{
  final WeShopLoginView view;

  public LoginSubmitClickListener(WeShopLoginView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeEdit(this.view).getWindowToken(), 0);
    new Thread(new LoginSubmitTask(this)).start();
  }
}
