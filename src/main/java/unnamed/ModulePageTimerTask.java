/*
 * On each timer tick, sends a what = 1 message to the layout's pageHandler, so the page swap runs
 * on that handler's thread rather than the timer's.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2821106.component.ModulePageLayout;

import java.util.TimerTask;

public final class ModulePageTimerTask
  extends TimerTask
{
  private ModulePageLayout layout;
  
  public ModulePageTimerTask(ModulePageLayout layout)
  {
    this.layout = layout;
  }
  
  public final void run()
  {
    Message message = new Message();
    message.what = 1;
    this.layout.pageHandler.sendMessage(message);
  }
}
