/*
 * Action callback for retry; it reloads the module page through ModulePageView.reload, the same
 * call the reload callback makes.
 */
package unnamed;

import cn.zhui.client2821106.view.ModulePageView;

public final class ModulePageRetryCallback
        implements ActionCallback
{

    private ModulePageView modulePageView;

    public ModulePageRetryCallback(ModulePageView modulePageView)
    {
        this.modulePageView = modulePageView;
    }

    @Override
    public final void handle()
    {
        ModulePageView.reload(this.modulePageView);
    }
}
