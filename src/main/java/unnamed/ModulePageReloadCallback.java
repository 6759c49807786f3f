package unnamed;

import cn.zhui.client2821106.view.ModulePageView;

/**
 * Behaves the same as ModulePageRetryCallback: a retry reloads the module page.
 */
public final class ModulePageReloadCallback
        implements DetailPageCallback
{

    private ModulePageView modulePageView;

    public ModulePageReloadCallback(ModulePageView modulePageView)
    {
        this.modulePageView = modulePageView;
    }

    @Override
    public final void onRetry()
    {
        ModulePageView.reload(this.modulePageView);
    }
}
