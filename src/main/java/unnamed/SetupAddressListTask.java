/*
 * Wires the management view: it attaches AddAddressClickListener to the add button and sets a new
 * AddressListAdapter on the list. Each run replaces both, and the adapter reads the view's
 * receiver list live, so rows reflect whatever list the view holds when they are drawn.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;

/**
 * 设置列表的视图显示内容的Runnable
 */
public final class SetupAddressListTask
implements Runnable {
	/** 数据视图的引用 */
	final WeShopReceiverAddressMgtView view;
	
	/**
	 * 生成一个实例
	 * @param mgtView 数据视图的引用
	 */
	public SetupAddressListTask(WeShopReceiverAddressMgtView mgtView) {
		this.view = mgtView;
	}
	
	/**
	 * 设置数据和事件处理
	 */
	@Override
	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddAddressClickListener(this));
		AddressListAdapter adapter = new AddressListAdapter(this.view, WeShopReceiverAddressMgtView.getActivity(this.view));
		WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(adapter);
	}
}
