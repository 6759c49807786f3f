/*
 * Posted to the page's UI handler when the detail load returns a failed status; it passes that
 * status and the page's activity to showResultDialog.
 */
package unnamed;

import cn.zhui.client2821106.view.PersonDetailPageView;

final class PersonDetailLoadResultTask
        implements Runnable
{
    private PersonDetailLoadTask loadTask;
    private StatusResult result;

    PersonDetailLoadResultTask(PersonDetailLoadTask loadTask, StatusResult result)
    {
        this.loadTask = loadTask;
        this.result = result;
    }

    @Override
    public final void run()
    {
        loadTask.personDetailPageView.showResultDialog(PersonDetailPageView.getActivity(this.loadTask.personDetailPageView), this.result);
    }
}
