/*
 * Merges the last fetched comment page into the list view's comment list and then clears the
 * loading flag. A page with no comments changes neither the list nor the adapter.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

import java.util.ArrayList;
import java.util.Iterator;

public final class CommentListUpdateTask implements Runnable {

    public CommentListUpdateTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // While refreshing, the list is cleared first so the fetched page replaces the old rows
        // instead of following them.
        if (WeShopCommentListView.isRefreshing(view)) {
        	WeShopCommentListView.getComments(view).clear();
        }
        if (WeShopCommentListView.getCommentListResult(view).comments.size() > 0) {
            for (Iterator<CommentInfo> iter = ((ArrayList<CommentInfo>) WeShopCommentListView.getCommentListResult(view).comments).iterator(); iter.hasNext();) {
            	CommentInfo commentitem = (CommentInfo) iter.next();
                WeShopCommentListView.getComments(view).add(commentitem);
            }
            // Page 1 builds a new adapter over the shared comments list and sets it on the list
            // view. Any later page, e.g. page 3, only notifies the existing adapter about the rows
            // just appended.
            if (WeShopCommentListView.getCurrentPage(view) > 1) {
                WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setAdapter(view, new CommentAdapter(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getAdapterCallback(view), WeShopCommentListView.getComments(view)));
                WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getAdapter(view));
            }
        }
        // Loading is cleared whether or not the page had comments.
        WeShopCommentListView.setLoading(view, false);
    }

    private WeShopCommentListView view;
}
