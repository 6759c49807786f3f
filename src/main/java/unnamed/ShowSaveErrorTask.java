/*
 * Shows the status message of a failed AddressSaveResponse from SaveAddressTask's add branch
 * through the add view's showMessage; it runs on the UI handler it was posted to.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

/**
 * 显示保存表单的错误信息的Runnable实现
 */
final class ShowSaveErrorTask
implements Runnable {
	/** 包含自己的那个parent的实例 */
	private SaveAddressTask parent;
	
	/** 表单提交的请求的返回结果 */
	private AddressSaveResponse result;
	
	/**
	 * 生成一个实例
	 * @param parent 对应的那个SaveAddressTask的实例
	 * @param result 表单提交的请求的返回结果
	 */
	ShowSaveErrorTask(SaveAddressTask parent, AddressSaveResponse result) {
		this.parent = parent;
		this.result = result;
	}
	
	/**
	 * 激活错误提示信息
	 */
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.parent.parent.view,
				WeShopReceiverAddressAddView.getActivity(this.parent.parent.view),
				this.result.status.message);
	}
}
