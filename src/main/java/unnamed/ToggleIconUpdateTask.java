package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

/**
 * Main-thread task that closes the progress dialog, swaps the toggle icon to match the current
 * toggle state and redraws the list.
 */
final class ToggleIconUpdateTask implements Runnable {
    private CommentListHolder holder;

    ToggleIconUpdateTask(CommentListHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(holder.view).dismiss();
        if (WeShopCommentListView.isToggled(holder.view)) {
            WeShopCommentListView.getToggleIcon(holder.view).setImageDrawable(WeShopCommentListView.getActivity(holder.view).getResources().getDrawable(0x7f0200aa));
        } else {
            WeShopCommentListView.getToggleIcon(holder.view).setImageDrawable(WeShopCommentListView.getActivity(holder.view).getResources().getDrawable(0x7f0200a9));
        }
        // Redraw after the icon swap so rows reflect the new toggle state.
        WeShopCommentListView.getAdapter(holder.view).notifyDataSetChanged();
    }
}
