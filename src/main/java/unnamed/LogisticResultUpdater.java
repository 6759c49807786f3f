package unnamed;

import cn.zhui.client2821106.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

/**
 * Builds the day labels for the logistics records, shows them and shows the time elapsed since the
 * oldest record.
 */
final class LogisticResultUpdater
  implements Runnable
{
  final LogisticLoadTask task;
  final LogisticsResult result;

  LogisticResultUpdater(LogisticLoadTask paramLogisticLoadTask, LogisticsResult paramLogisticsResult)
  {
    this.task = paramLogisticLoadTask;
    this.result = paramLogisticsResult;
  }

  public final void run()
  {
    if (this.result.status.success)
    {
      // Records are expected newest first. Each record's label depends on the day of the record
      // before it.
      for (int i = 0; i < this.result.detail.records.size(); i++)
        try
        {
          LogisticsItem localLogisticsItem = (LogisticsItem)this.result.detail.records.get(i);
          Date localDate3 = WeShopLogisticView.getDateFormat(this.task.listener.view).parse(localLogisticsItem.time);
          // The first record always gets a label and starts the day tracking.
          if (i == 0)
          {
            WeShopLogisticView.setLastYear(this.task.listener.view, localDate3.getYear());
            WeShopLogisticView.setLastMonth(this.task.listener.view, localDate3.getMonth());
            WeShopLogisticView.setLastDay(this.task.listener.view, localDate3.getDate());
            // The label is the text between the first "-" and the first space. For example,
            // "2015-03-07 10:20:30" gives "03-07".
            localLogisticsItem.dateLabel = localLogisticsItem.time.substring(1 + localLogisticsItem.time.indexOf("-"), localLogisticsItem.time.indexOf(" "));
          }
          else
          {
            // Only the first record of each day shows its date
            if ((WeShopLogisticView.getLastYear(this.task.listener.view) == localDate3.getYear()) && (WeShopLogisticView.getLastMonth(this.task.listener.view) == localDate3.getMonth()) && (WeShopLogisticView.getLastDay(this.task.listener.view) == localDate3.getDate()))
            {
              localLogisticsItem.dateLabel = "";
            }
            else
            {
              WeShopLogisticView.setLastYear(this.task.listener.view, localDate3.getYear());
              WeShopLogisticView.setLastMonth(this.task.listener.view, localDate3.getMonth());
              WeShopLogisticView.setLastDay(this.task.listener.view, localDate3.getDate());
              localLogisticsItem.dateLabel = localLogisticsItem.time.substring(1 + localLogisticsItem.time.indexOf("-"), localLogisticsItem.time.indexOf(" "));
            }
            // Only records that start a new day may get their label swapped. The first record is
            // never swapped because it takes the earlier branch.
            if (!localLogisticsItem.dateLabel.equals(""))
            {
              Date localDate1 = new Date();
              // A record from today is relabeled with one string. A record whose next day is today
              // is relabeled with another, and the second check wins if both match.
              if ((localDate3.getYear() == localDate1.getYear()) && (localDate3.getMonth() == localDate1.getMonth()) && (localDate3.getDate() == localDate1.getDate()))
                localLogisticsItem.dateLabel = WeShopLogisticView.getActivity(this.task.listener.view).getString(2131165607);
              DateCalculator localDateCalculator = new DateCalculator(localDate3);
              localDateCalculator.addDays(1);
              if ((localDateCalculator.getYear() == localDate1.getYear()) && (localDateCalculator.getMonth() == localDate1.getMonth()) && (localDateCalculator.getDay() == localDate1.getDate()))
                localLogisticsItem.dateLabel = WeShopLogisticView.getActivity(this.task.listener.view).getString(2131165608);
            }
          }
        }
        catch (ParseException localParseException)
        {
          // A record that fails to parse keeps its previous label and does not change the day
          // tracking.
          localParseException.printStackTrace();
        }
      WeShopLogisticView.getLogisticAdapter(this.task.listener.view).setItems(this.result.detail.records);
      WeShopLogisticView.getLogisticAdapter(this.task.listener.view).notifyDataSetChanged();
      try
      {
        // Time elapsed since the oldest record, in days and hours
        if (this.result.detail.records.size() > 0)
        {
          Date localDate2 = new Date();
          // Today's date overwrites the tracked day here, so the tracking state no longer reflects
          // the records after this point.
          WeShopLogisticView.setLastYear(this.task.listener.view, localDate2.getYear());
          WeShopLogisticView.setLastMonth(this.task.listener.view, localDate2.getMonth());
          WeShopLogisticView.setLastDay(this.task.listener.view, localDate2.getDate());
          // The last record is taken to be the oldest one.
          Date localDate = WeShopLogisticView.getDateFormat(this.task.listener.view).parse(((LogisticsItem)this.result.detail.records.get(-1 + this.result.detail.records.size())).time);
          // Whole days, then the hours left over. For example, 50 hours gives 2 days and 2 hours.
          long l1 = (localDate2.getTime() - localDate.getTime()) / 1000L / 24L / 60L / 60L;
          long l2 = (localDate2.getTime() - localDate.getTime()) / 1000L / 60L / 60L - l1 * 24L;
          // "#" is replaced by the days and "*" by the hours.
          String str = WeShopLogisticView.getActivity(this.task.listener.view).getString(2131165606).replace("#", String.valueOf(l1)).replace("*", String.valueOf(l2));
          WeShopLogisticView.getElapsedTimeText(this.task.listener.view).setText(str);
        }
      }
      catch (ParseException localParseException)
      {
        localParseException.printStackTrace();
      }
    }
    else
    {
      // The message is posted again even though this code already runs on the UI thread.
      WeShopLogisticView.getUiHandler(this.task.listener.view).post(new LogisticRetryRunner(this));
    }
  }
}
