/*
 * Drives the countdown shown on the send-code button. onPreExecute disables the button. The
 * background loop publishes every second from the start value down to zero. onProgressUpdate puts
 * each number into the "#" of the countdown string, and onPostExecute re-enables the button with
 * the get_code label. The start value is the first element of the execute arguments.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopLoginView;

public final class CodeCountdownTask extends AsyncTask
{
  private WeShopLoginView view;

  CodeCountdownTask(WeShopLoginView view)
  {
    this.view = view;
  }

  private Void countdown(Integer[] start)
  {
    // The loop includes zero, so a start of 60 publishes 61 values (60 down to 0) about one second
    // apart before onPostExecute runs.
    for (int i = start[0].intValue(); i >= 0; i--)
    {
      Integer[] progress = new Integer[1];
      progress[0] = Integer.valueOf(i);
      publishProgress(progress);
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
    return null;
  }

  protected final Object doInBackground(Object[] params)
  {
    return countdown((Integer[])params);
  }

  protected final void onPostExecute(Object result)
  {
    WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
    WeShopLoginView.getSendCodeButton(this.view).setText(R.string.get_code);
  }

  protected final void onProgressUpdate(Object[] params)
  {
    Integer[] seconds = (Integer[])params;
    String label = WeShopLoginView.getActivity(this.view).getString(R.string.code_countdown).replace("#", String.valueOf(seconds[0]));
    WeShopLoginView.getSendCodeButton(this.view).setText(label);
  }

  protected final void onPreExecute()
  {
    WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
  }
}
