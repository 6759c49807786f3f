/*
 * Posted after the self-only toggle request. It dismisses the progress dialog, shows the toggle_on
 * or toggle_off drawable matching the list view's toggled flag, and refreshes the rows through the
 * adapter.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;
import cn.zhui.client2821106.R;

final class ToggleIconUpdateTask implements Runnable {
    private SelfOnlyToggleTask task;

    ToggleIconUpdateTask(SelfOnlyToggleTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(task.view).dismiss();
        // The icon is chosen from the view's toggled flag as it stands when this runs.
        if (WeShopCommentListView.isToggled(task.view)) {
            WeShopCommentListView.getToggleIcon(task.view).setImageDrawable(WeShopCommentListView.getActivity(task.view).getResources().getDrawable(R.drawable.toggle_on));
        } else {
            WeShopCommentListView.getToggleIcon(task.view).setImageDrawable(WeShopCommentListView.getActivity(task.view).getResources().getDrawable(R.drawable.toggle_off));
        }
        WeShopCommentListView.getAdapter(task.view).notifyDataSetChanged();
    }
}
