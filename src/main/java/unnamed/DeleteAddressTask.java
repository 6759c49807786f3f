/*
 * Marks the detail view's ReceiverInfo as default and sends it with ApiClient.updateReceiver. On
 * success it closes the activity with result code 10003, the code MgtResultHandler uses to refresh
 * the address list. On a failed status it posts ShowDeleteErrorTask to the UI handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.view.WeShopReceiverAddressDetailView;

/**
 * 将收货地址设为默认地址的Runnable实现
 */
final class DeleteAddressTask
implements Runnable {
	/** 父级的事件处理器 */
	final DeleteAddressClickListener parent;
	
	/**
	 * 关联使用的事件处理器
	 */
	DeleteAddressTask(DeleteAddressClickListener parent) {
		this.parent = parent;
	}

	/**
	 * 提交修改并返回操作状态
	 */
	@Override
	public final void run() {
		// The flag is set on the view's shared object before the request and is not reset when the
		// request fails or throws.
		WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault = true;
		try {
			StatusResult page = ApiClient.updateReceiver(
					WeShopReceiverAddressDetailView.getActivity(this.parent.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view));
			if (!page.success) { // 请求结果不正常
				WeShopReceiverAddressDetailView.getUiHandler(this.parent.view).post(
						new ShowDeleteErrorTask(this, page));
			} else { // 操作正常返回
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(this.parent.view).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(this.parent.view).finish();
			}
			WeShopReceiverAddressDetailView.getProgressDialog(this.parent.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getProgressDialog(this.parent.view).dismiss();
			e.printStackTrace();
		}
	}
}
