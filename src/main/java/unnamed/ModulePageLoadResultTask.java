/*
 * Posted when a module fetch returns a failed status; it hands that status and the page's activity
 * to the page view's showResultDialog.
 */
package unnamed;

import cn.zhui.client2821106.view.ModulePageView;

final class ModulePageLoadResultTask implements Runnable {
    private ModulePageLoadTask loadTask;
    private StatusResult result;

    ModulePageLoadResultTask(ModulePageLoadTask modulePageLoadTask, StatusResult statusResult) {
        this.loadTask = modulePageLoadTask;
        this.result = statusResult;
    }

    @Override
    public final void run() {
        this.loadTask.modulePageView.showResultDialog(ModulePageView.getActivity(this.loadTask.modulePageView), this.result);
    }
}
