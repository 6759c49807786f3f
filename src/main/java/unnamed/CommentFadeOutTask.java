package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2821106.view.WeShopCommentListView;

/**
 * Fades the deleted row from full to zero opacity over 500 ms before it is removed.
 */
final class CommentFadeOutTask implements Runnable {
    final CommentDeleteTask deleteTask;

    CommentFadeOutTask(CommentDeleteTask commentdeletetask) {
        deleteTask = commentdeletetask;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(500L);
        alphaanimation.setAnimationListener(new CommentFadeOutListener(this));
        // Child index is the item position minus the first visible position, e.g. item 7 with
        // first visible 5 is child 2; a row scrolled out of sight is removed at once.
        android.view.View row = WeShopCommentListView.getListView(deleteTask.listener.adapter.view).getChildAt(deleteTask.listener.position - WeShopCommentListView.getListView(deleteTask.listener.adapter.view).getFirstVisiblePosition());
        if (row != null) {
            row.startAnimation(alphaanimation);
        } else {
            new CommentFadeOutListener(this).onAnimationEnd(alphaanimation);
        }
    }
}
