/*
 * Fetches logistics for the selected tab's action parameter on a background thread. It dismisses
 * the loading dialog and posts the result to the UI handler; a failure only dismisses the dialog
 * and logs the stack trace.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopLogisticView;

final class LogisticLoadTask
  implements Runnable
{
  final LogisticItemClickListener listener;

  LogisticLoadTask(LogisticItemClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      LogisticsResult result = ApiClient.getLogistics(WeShopLogisticView.getActivity(this.listener.view), this.listener.item.actionParam);
      WeShopLogisticView.getLoadingDialog(this.listener.view).dismiss();
      WeShopLogisticView.getUiHandler(this.listener.view).post(new LogisticResultUpdater(this, result));
    }
    catch (Exception e)
    {
      WeShopLogisticView.getLoadingDialog(this.listener.view).dismiss();
      e.printStackTrace();
    }
  }
}
