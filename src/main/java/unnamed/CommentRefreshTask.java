package unnamed;

import cn.zhui.client2821106.view.WeShopCommentListView;

/**
 * Background task that reloads page 1 of the approvable comments and replaces the shown list.
 */
public final class CommentRefreshTask implements Runnable {

    public CommentRefreshTask(WeShopCommentListView weshopcommentlistview) {
        view = weshopcommentlistview;
    }

    @Override
    public final void run() {
    	 try
         {
    		 CommentListResult result = ApiClient.fetchApprovableComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getListItem(view).actionParam, 1, 20); 
    		 // Checks the status of the stored result, not of the newly fetched one.
    		 if(WeShopCommentListView.getCommentListResult(view).status.success)
             {
         		// Clear before storing so the update appends only the new page.
         		WeShopCommentListView.getComments(view).clear(); 
         		WeShopCommentListView.setCommentListResult(view, result); 
         		WeShopCommentListView.updateCommentList(view); 
             } 
         }
         catch (Exception exception){
         	exception.printStackTrace(); 
         } 
    }

    private WeShopCommentListView view;
}
