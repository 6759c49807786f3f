/*
 * Animates a height change in fixed pixel steps. The background thread only counts steps and
 * sleeps between them. Each step's offset is computed and applied on the UI thread in
 * onProgressUpdate. The animating flag is set before the run and cleared after it, and the
 * expanded flag is flipped at the end.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class HeightAnimTask
  extends AsyncTask<Integer, Integer, Void>
{
  private WeShopDetailPageView detailView;
  
  HeightAnimTask(WeShopDetailPageView weShopDetailPageView)
  {
    this.detailView = weShopDetailPageView;
  }
  
  protected final void onPreExecute()
  {
    WeShopDetailPageView.setAnimating(detailView, true);
    super.onPreExecute();
  }
  
  protected final Void doInBackground(Integer... params)
  {
    // Negative values raise the thread's priority.
    android.os.Process.setThreadPriority(-19);
    return animate(params);
  }
  
  // Arguments: total distance and step size; positive steps also add a small bounce at the end
  private Void animate(Integer... params)
  {
    if (params.length == 2)
    {
      // The step count rounds up: a distance of 100 with steps of 15 gives 6 with remainder 10, so
      // 7 steps.
      int i = params[0].intValue() / Math.abs(params[1].intValue());
      if (params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
        i++;
      }
      int j;
      for (j = 0; j < i; j++)
      {
        publishProgress(new Integer[] { params[0], params[1], Integer.valueOf(j + 1) });
        try
        {
          Thread.sleep(2L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
      if (params[1].intValue() > 0)
      {
        // The bounce moves 10% of the distance in quarter-size steps: 100 and 15 give 10 pixels in
        // steps of 3, so 4 steps each way.
        j = params[0].intValue() * 10 / 100;
        int k = j / Math.abs(params[1].intValue() / 4);
        if (j % Math.abs(params[1].intValue() / 4) != 0) {
          k++;
        }
        for (int m = 0; m < k; m++)
        {
          // The bounce first moves back against the direction, then forward again, so its net
          // offset is zero.
          publishProgress(new Integer[] { Integer.valueOf(j), Integer.valueOf(-params[1].intValue() / 4), Integer.valueOf(m + 1) });
          try
          {
            Thread.sleep(20L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
        for (int m = 0; m < k; m++)
        {
          publishProgress(new Integer[] { Integer.valueOf(j), Integer.valueOf(params[1].intValue() / 4), Integer.valueOf(m + 1) });
          try
          {
            Thread.sleep(10L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    return null;
  }
  
  protected final void onProgressUpdate(Integer[] values)
  {
    // i is how far the run should have gone after this step; j is the distance still left.
    int i = Math.abs(values[1].intValue()) * values[2].intValue();
    int j = values[0].intValue() - i;
    int k;
    // The last step is shortened to the remaining distance
    if (values[1].intValue() < 0) {
      // On the last of 5 steps for 100 by -22, 110 is covered and j = -10, so k = -(22 - 10) =
      // -12, and the total is exactly -100.
      k = j > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(j));
    } else {
      k = j > 0 ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(j);
    }
    WeShopDetailPageView.setScrollOffset(detailView, k);
  }
  
  protected final void onPostExecute(Void result)
  {
    if (!WeShopDetailPageView.isExpanded(detailView).booleanValue()) {
      WeShopDetailPageView.getContentView(detailView).setVisibility(View.INVISIBLE);
    }
    WeShopDetailPageView.setExpanded(detailView, Boolean.valueOf(!WeShopDetailPageView.isExpanded(detailView).booleanValue()));
    WeShopDetailPageView.setAnimating(detailView, false);
    super.onPostExecute(result);
  }
}
