/*
 * Handles the send-code button. It rejects an empty phone field and any length other than 11
 * characters with a long toast. A valid number starts the code request on a new thread and, at
 * once, a 60-second countdown on the button.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopLoginView;

public final class LoginSendCodeClickListener
  implements View.OnClickListener
{
  final WeShopLoginView view;

  public LoginSendCodeClickListener(WeShopLoginView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    if (WeShopLoginView.getPhoneEdit(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_empty, Toast.LENGTH_LONG).show();
    }
    else if (WeShopLoginView.getPhoneEdit(this.view).getText().length() != 11)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_invalid, Toast.LENGTH_LONG).show();
    }
    else
    {
      new Thread(new LoginSendCodeTask(this)).start();
      // THREAD_POOL_EXECUTOR lets the countdown run alongside other AsyncTasks instead of queuing
      // behind them on the default serial executor.
      new CodeCountdownTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Integer.valueOf(60) });
    }
  }
}
