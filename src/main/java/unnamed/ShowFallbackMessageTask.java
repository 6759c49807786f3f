/*
 * Shows the get_city_null string through the add view's showMessage after the city list came back
 * successful but empty. The view is reached through PostFallbackNoticeTask, AddressSubmitTask and
 * its holder.
 */
package unnamed;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

/**
 * 显示延迟提示信息的Runnable实现
 */
final class ShowFallbackMessageTask
implements Runnable {
	/** 父级的PostFallbackNoticeTask实例 */
	private PostFallbackNoticeTask parent;
	
	/**
	 * 生成一个实例
	 * @param parent 父级的PostFallbackNoticeTask的实例
	 */
	ShowFallbackMessageTask(PostFallbackNoticeTask parent) {
		this.parent = parent;
	}

	/**
	 * 激活消息对话框
	 */
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.parent.parent.holder.view,
				WeShopReceiverAddressAddView.getActivity(this.parent.parent.holder.view),
				this.parent.parent.holder.view.getResources().getString(
						R.string.get_city_null));
	}
}
