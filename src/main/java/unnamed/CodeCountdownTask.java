package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2821106.view.WeShopLoginView;

/**
 * Counts down the resend-code button once per second, keeping it disabled until the count is done.
 */
public final class CodeCountdownTask extends AsyncTask
{
  private WeShopLoginView view;

  CodeCountdownTask(WeShopLoginView paramWeShopLoginView)
  {
    this.view = paramWeShopLoginView;
  }

  private Void countdown(Integer[] paramArrayOfInteger)
  {
    // The count is inclusive of both ends: a start of 60 publishes 60 down to 0, which is 61 ticks
    // and about 61 seconds.
    for (int i = paramArrayOfInteger[0].intValue(); i >= 0; i--)
    {
      Integer[] arrayOfInteger = new Integer[1];
      arrayOfInteger[0] = Integer.valueOf(i);
      publishProgress(arrayOfInteger);
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        // An interrupt only cuts one sleep short, and the countdown carries on.
        localInterruptedException.printStackTrace();
      }
    }
    return null;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return countdown((Integer[])paramArrayOfObject);
  }

  protected final void onPostExecute(Object paramObject)
  {
    WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
    WeShopLoginView.getSendCodeButton(this.view).setText(2131165630);
  }

  protected final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    // "#" in the template string is replaced by the seconds left.
    String str = WeShopLoginView.getActivity(this.view).getString(2131165609).replace("#", String.valueOf(arrayOfInteger[0]));
    WeShopLoginView.getSendCodeButton(this.view).setText(str);
  }

  protected final void onPreExecute()
  {
    WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
  }
}
