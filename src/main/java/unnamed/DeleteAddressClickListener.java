/*
 * On a tap, shows the detail view's progress dialog and runs DeleteAddressTask on a new thread;
 * that task marks the address as default.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopReceiverAddressDetailView;

/** 
 * 将当前地址设为默认地址的按钮的单击事件处理器
 */
public final class DeleteAddressClickListener
implements View.OnClickListener {
	/** 数据视图的引用 */
	final WeShopReceiverAddressDetailView view;
	
	/**
	 * 关联具体的地址信息
	 * @param addressDetailView 收货地址信息视图的实例
	 */
	public DeleteAddressClickListener(
			WeShopReceiverAddressDetailView addressDetailView) {
		this.view = addressDetailView;
	}

	/**
	 * 在后台线程中提交设为默认地址的请求
	 */
	@Override
	public final void onClick(View v) {
		// DeleteAddressTask dismisses this dialog when it finishes or throws.
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
		new Thread(new DeleteAddressTask(this)).start();
	}
}
