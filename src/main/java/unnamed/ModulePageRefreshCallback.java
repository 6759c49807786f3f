/*
 * Action callback that refreshes the module page by passing it to ModulePageView.updateView.
 */
package unnamed;

import cn.zhui.client2821106.view.ModulePageView;

public final class ModulePageRefreshCallback implements ActionCallback {

    private ModulePageView modulePageView;

    public ModulePageRefreshCallback(ModulePageView modulePageView) {
        this.modulePageView = modulePageView;
    }

    @Override
    public final void handle() {
        ModulePageView.updateView(this.modulePageView);
    }
}
