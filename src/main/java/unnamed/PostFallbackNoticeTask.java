/*
 * Runs on the add view's UI handler, posted there by AddressSubmitTask when the city list is
 * empty. It posts ShowFallbackMessageTask to the same handler, so the message runs only after the
 * messages already queued.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

/**
 * 投递延迟任务的Runnable实现
 */
final class PostFallbackNoticeTask
implements Runnable {
	/** 父级的那个AddressSubmitTask的引用 */
	final AddressSubmitTask parent;
	
	/**
	 * 生成一个实例
	 * @param parent 父级的那个AddressSubmitTask的引用
	 */
	PostFallbackNoticeTask(AddressSubmitTask parent) {
		this.parent = parent;
	}
	
	/**
	 * 投递一个延迟的任务
	 */
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getUiHandler(this.parent.holder.view).post(
				new ShowFallbackMessageTask(this));
	}
}
