package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

public final class WeShopCommentRefreshTask implements Runnable
{
    private WeShopCommentListView commentListView;

    public WeShopCommentRefreshTask(WeShopCommentListView commentListView)
    {
        this.commentListView = commentListView;
    }

    @Override
    public final void run()
    {
        // Reloads the comment list through the view's own loader.
        WeShopCommentListView.loadComments(commentListView);
    }
}
