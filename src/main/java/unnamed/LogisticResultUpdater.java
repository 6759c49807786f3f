/*
 * Labels and shows a logistics result on the UI thread. For a successful result it walks the
 * records in order and gives a record the text between the first '-' and the first space of its
 * time only when its calendar day differs from the last one seen. The last day seen is kept in the
 * view's year, month and day fields. For records after the first, the labels of today and
 * yesterday become localized words. The records then go to the adapter, and the time since the
 * last record is shown. A failed status posts LogisticFailedRunnable.
 */
package unnamed;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultUpdater
  implements Runnable
{
  final LogisticLoadTask task;
  final LogisticsResult result;

  LogisticResultUpdater(LogisticLoadTask task, LogisticsResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    if (this.result.status.success)
    {
      // These java.util.Date getters give years since 1900 and zero-based months, but the code
      // only compares them for equality, so the offsets cancel out.
      for (int i = 0; i < this.result.detail.records.size(); i++)
        try
        {
          LogisticsItem item = (LogisticsItem)this.result.detail.records.get(i);
          Date date = WeShopLogisticView.getDateFormat(this.task.listener.view).parse(item.time);
          // The first record always gets a label and seeds the last-day fields that later records
          // are compared against.
          if (i == 0)
          {
            WeShopLogisticView.setLastYear(this.task.listener.view, date.getYear());
            WeShopLogisticView.setLastMonth(this.task.listener.view, date.getMonth());
            WeShopLogisticView.setLastDay(this.task.listener.view, date.getDate());
            item.dateLabel = item.time.substring(1 + item.time.indexOf("-"), item.time.indexOf(" "));
          }
          else
          {
            // Only the first record of each day shows its date
            if ((WeShopLogisticView.getLastYear(this.task.listener.view) == date.getYear()) && (WeShopLogisticView.getLastMonth(this.task.listener.view) == date.getMonth()) && (WeShopLogisticView.getLastDay(this.task.listener.view) == date.getDate()))
            {
              item.dateLabel = "";
            }
            else
            {
              WeShopLogisticView.setLastYear(this.task.listener.view, date.getYear());
              WeShopLogisticView.setLastMonth(this.task.listener.view, date.getMonth());
              WeShopLogisticView.setLastDay(this.task.listener.view, date.getDate());
              item.dateLabel = item.time.substring(1 + item.time.indexOf("-"), item.time.indexOf(" "));
            }
            if (!item.dateLabel.equals(""))
            {
              Date today = new Date();
              if ((date.getYear() == today.getYear()) && (date.getMonth() == today.getMonth()) && (date.getDate() == today.getDate()))
                item.dateLabel = WeShopLogisticView.getActivity(this.task.listener.view).getString(R.string.logistic_today);
              // A record whose next day is today gets the yesterday label. A record from today
              // cannot match this check, so it keeps its today label.
              DateCalculator nextDay = new DateCalculator(date);
              nextDay.addDays(1);
              if ((nextDay.getYear() == today.getYear()) && (nextDay.getMonth() == today.getMonth()) && (nextDay.getDay() == today.getDate()))
                item.dateLabel = WeShopLogisticView.getActivity(this.task.listener.view).getString(R.string.logistic_yesterday);
            }
          }
        }
        catch (ParseException e)
        {
          // A time that fails to parse leaves that record's label unchanged and records no day, so
          // the next record is compared with the last parsed one.
          e.printStackTrace();
        }
      WeShopLogisticView.getLogisticAdapter(this.task.listener.view).setItems(this.result.detail.records);
      WeShopLogisticView.getLogisticAdapter(this.task.listener.view).notifyDataSetChanged();
      try
      {
        // Time elapsed since the oldest record, in days and hours
        if (this.result.detail.records.size() > 0)
        {
          Date now = new Date();
          WeShopLogisticView.setLastYear(this.task.listener.view, now.getYear());
          WeShopLogisticView.setLastMonth(this.task.listener.view, now.getMonth());
          WeShopLogisticView.setLastDay(this.task.listener.view, now.getDate());
          // The last record in the list is taken as the oldest, matching the adapter's
          // newest-first order.
          Date oldest = WeShopLogisticView.getDateFormat(this.task.listener.view).parse(((LogisticsItem)this.result.detail.records.get(-1 + this.result.detail.records.size())).time);
          // Integer division truncates. For a span of 50 hours, days is 50/24 = 2 and hours is 50
          // - 2*24 = 2, and these replace "#" and "*" in the elapsed string.
          long days = (now.getTime() - oldest.getTime()) / 1000L / 24L / 60L / 60L;
          long hours = (now.getTime() - oldest.getTime()) / 1000L / 60L / 60L - days * 24L;
          String elapsed = WeShopLogisticView.getActivity(this.task.listener.view).getString(R.string.logistic_elapsed).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours));
          WeShopLogisticView.getElapsedTimeText(this.task.listener.view).setText(elapsed);
        }
      }
      catch (ParseException e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      // The failure message is posted to the UI handler again instead of shown directly, so it
      // runs after this runnable returns.
      WeShopLogisticView.getUiHandler(this.task.listener.view).post(new LogisticFailedRunnable(this));
    }
  }
}
