/*
 * Action callback that reloads the module page through ModulePageView.reload, using the page view
 * given at construction.
 */
package unnamed;

import cn.zhui.client2821106.view.ModulePageView;

public final class ModulePageReloadCallback
        implements ActionCallback
{

    private ModulePageView modulePageView;

    public ModulePageReloadCallback(ModulePageView modulePageView)
    {
        this.modulePageView = modulePageView;
    }

    @Override
    public final void handle()
    {
        ModulePageView.reload(this.modulePageView);
    }
}
