/*
 * Shows the status message of a failed city-list response through the add view's showMessage. The
 * view is reached through the AddressSubmitTask that posted this task to the UI handler.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

/** 
 * 显示城市获取错误的Runnable实现
 */
final class ShowCityErrorTask
implements Runnable {
	/** 父级的AddressSubmitTask的引用 */
	private AddressSubmitTask parent;
	
	/** 获取城市信息的操作结果的引用 */
	private CityListResponse result;
	
	/**
	 * 生成一个实例
	 * @param parent 父级的AddressSubmitTask的引用
	 * @param result 获取城市信息的操作结果的引用
	 */
	ShowCityErrorTask(AddressSubmitTask parent, CityListResponse result) {
		this.parent = parent;
		this.result = result;
	}
	
	/**
	 * 用错误信息激活消息对话框
	 */
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.parent.holder.view,
				WeShopReceiverAddressAddView.getActivity(this.parent.holder.view),
				this.result.status.message);
	}
}
