package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

/**
 * Background task that reloads page 1 of the approvable comments and replaces the shown list.
 */
public final class CommentRefreshTask implements Runnable {

    public CommentRefreshTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
    	 try
         {
    		 CommentListResult result = ApiClient.fetchApprovableComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getListItem(view).actionParam, 1, 20); 
    		 // A failed refresh keeps the stored result and the shown list.
    		 if(result.status.success)
             {
         		WeShopCommentListView.setCommentListResult(view, result); 
         		// The paging starts again from the reloaded page, so More offers the pages after it.
         		WeShopCommentListView.setCurrentPage(view, result.paging.currentPage); 
         		WeShopCommentListView.setPageCount(view, result.paging.pageCount); 
         		WeShopCommentListView.getListView(view).lastPage = result.paging.currentPage == result.paging.pageCount; 
         		// Cleared on the UI thread just before the update, which then appends only the new page.
         		WeShopCommentListView.getHandler(view).post(() -> {
         			WeShopCommentListView.getComments(view).clear(); 
         			new CommentListUpdateTask(view).run(); 
         		});
             } 
         }
         catch (Exception exception){
         	exception.printStackTrace(); 
         } 
    }

    private WeShopCommentListView view;
}
