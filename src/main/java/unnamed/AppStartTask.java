/*
 * Runnable that, when run, clears the application's busy flag by calling MyApplication.setBusy
 * with false.
 */
package unnamed;

import cn.zhui.client2821106.MyApplication;

public final class AppStartTask implements Runnable {

    public AppStartTask(MyApplication app)
    {
        this.app = app;
    }

    @Override
    public final void run()
    {
        MyApplication.setBusy(this.app, false);
    }

    private MyApplication app;
}
