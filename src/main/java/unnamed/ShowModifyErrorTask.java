/*
 * Shows the message of a failed StatusResult from SaveAddressTask's edit branch through the add
 * view's showMessage; it runs on the UI handler it was posted to.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

/**
 * 显示修改表单的错误信息的Runnable实现
 */
final class ShowModifyErrorTask
implements Runnable {
	/** 包含自己的那个parent的实例 */
	private SaveAddressTask parent;
	
	/** 表单提交的请求的返回结果 */
	private StatusResult page;
	
	/**
	 * 生成一个实例
	 * @param parent 对应的那个SaveAddressTask的实例
	 * @param page 表单提交的请求的返回结果
	 */
	ShowModifyErrorTask(SaveAddressTask parent, StatusResult page) {
		this.parent = parent;
		this.page = page;
	}
	
	/**
	 * 激活错误提示信息
	 */
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.parent.parent.view,
				WeShopReceiverAddressAddView.getActivity(this.parent.parent.view),
				this.page.message);
	}
}
