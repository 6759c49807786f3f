package unnamed;

import android.os.Message;

import cn.zhui.client2821106.component.ModulePageLayout;

import java.util.TimerTask;

/**
 * Timer tick that forwards to the page handler, so view changes happen on the handler's thread and
 * not the timer thread.
 */
public final class ModulePageTimerTask
  extends TimerTask
{
  private ModulePageLayout layout;
  
  public ModulePageTimerTask(ModulePageLayout paramModulePageLayout)
  {
    this.layout = paramModulePageLayout;
  }
  
  public final void run()
  {
    Message localMessage = new Message();
    localMessage.what = 1;
    this.layout.pageHandler.sendMessage(localMessage);
  }
}
