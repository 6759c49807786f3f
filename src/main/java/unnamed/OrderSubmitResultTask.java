/*
 * Shows the server message of a failed cart submission on the cart view. OrderCartSubmitTask posts
 * it to the view's handler with the parsed CartSubmitResult. The view is reached as
 * parentTask.task.listener.view.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopOrderCartView;

final class OrderSubmitResultTask implements Runnable {
    
    private OrderCartSubmitTask parentTask;
    private CartSubmitResult result;
    
    OrderSubmitResultTask(final OrderCartSubmitTask parentTask, final CartSubmitResult result) {
        super();
        this.parentTask = parentTask;
        this.result = result;
    }
    
    @Override
    public final void run() {
        WeShopOrderCartView.showMessage(this.parentTask.task.listener.view, WeShopOrderCartView.getActivity(this.parentTask.task.listener.view), this.result.header.message);
    }
}
