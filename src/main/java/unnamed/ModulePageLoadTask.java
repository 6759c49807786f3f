/*
 * Loads a module page in the background. It fetches the module by id and URL through ApiClient and
 * stores the data on the page view. Then it either posts the failed status as a result dialog, or
 * displays the page and dismisses the progress dialog. The loading flag keeps a second run from
 * fetching while one is under way.
 */
package unnamed;

import cn.zhui.client2821106.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
    final ModulePageView modulePageView;

    public ModulePageLoadTask(ModulePageView modulePageView) {
        this.modulePageView = modulePageView;
    }

    @Override
    public final void run() {
        try {
            if (!ModulePageView.isLoading(this.modulePageView)) {
                ModulePageView.setLoading(this.modulePageView, true);
                ModulePageView.setPageData(this.modulePageView, ApiClient.fetchModule(ModulePageView.getActivity(this.modulePageView), ModulePageView.getModuleId(this.modulePageView), ModulePageView.getModuleUrl(this.modulePageView)));
                if (!ModulePageView.getPageData(this.modulePageView).status.success) {
                    ModulePageView.getUiHandler(this.modulePageView).post(new ModulePageLoadResultTask(this, ModulePageView.getPageData(this.modulePageView).status));
                    return;
                }
                ModulePageView.displayPage(this.modulePageView);
                ModulePageView.getProgressDialog(this.modulePageView).dismiss();
            }
        } catch (Exception e) {
            Exception exception = e;
            exception.printStackTrace();
            // Any exception clears the loading flag and closes the progress dialog, so the retry
            // button in the error dialog can start a new load.
            ModulePageView.setLoading(this.modulePageView, false);
            ModulePageView.getProgressDialog(this.modulePageView).dismiss();
            ModulePageView.getMainHandler(this.modulePageView).post(new ModulePageErrorDialogTask(this, exception));
        }
    }
}
