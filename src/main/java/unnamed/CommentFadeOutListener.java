/*
 * Finishes a comment delete when the fade-out animation ends. It removes the comment from the list
 * view's comment list and notifies the adapter so the rows are rebuilt.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2821106.view.WeShopCommentListView;

final class CommentFadeOutListener implements android.view.animation.Animation.AnimationListener {
    private CommentFadeOutTask fadeOutTask;

    CommentFadeOutListener(CommentFadeOutTask commentfadeouttask) {
        fadeOutTask = commentfadeouttask;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removal is by object, not by position, so the first element equal to the deleted comment
        // goes even if positions shifted during the animation.
        WeShopCommentListView.getComments(fadeOutTask.deleteTask.listener.adapter.view).remove(fadeOutTask.deleteTask.listener.item);
        WeShopCommentListView.getAdapter(fadeOutTask.deleteTask.listener.adapter.view).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
