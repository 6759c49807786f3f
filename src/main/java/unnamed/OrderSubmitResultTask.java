package unnamed;

import cn.zhui.client2821106.view.WeShopOrderCartView;

/**
 * Shows the server's message from a failed cart submission.
 */
final class OrderSubmitResultTask implements Runnable {
    
    // fields
    private OrderCartSubmitTask parentTask;
    private CartSubmitResult result;
    
    // constructors
    OrderSubmitResultTask(final OrderCartSubmitTask parentTask, final CartSubmitResult result) {
        super();
        this.parentTask = parentTask;
        this.result = result;
    }
    
    // methods
    @Override
    public final void run() {
        WeShopOrderCartView.showMessage(this.parentTask.task.listener.view, WeShopOrderCartView.getActivity(this.parentTask.task.listener.view), this.result.header.message);
    }
}
