/*
 * Shows a failed logistics result's status message through the logistic view's showMessage,
 * reaching the view through the updater, its load task and the click listener.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopLogisticView;

final class LogisticFailedRunnable
  implements Runnable
{
  private LogisticResultUpdater updater;

  LogisticFailedRunnable(LogisticResultUpdater updater)
  {
    this.updater = updater;
  }

  public final void run()
  {
    WeShopLogisticView.showMessage(this.updater.task.listener.view, WeShopLogisticView.getActivity(this.updater.task.listener.view), this.updater.result.status.message);
  }
}
