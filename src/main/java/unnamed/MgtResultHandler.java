/*
 * Refreshes the management view's address list when a screen started with request code 60234
 * returns result code 10003, which SaveAddressTask sends after adding and DeleteAddressTask sends
 * after setting a default; every other code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;

/**
 * 修改操作返回时执行的处理器
 */
public final class MgtResultHandler
implements ActivityResultCallback {
	/** 数据视图的引用 */
	private WeShopReceiverAddressMgtView view;
	
	/**
	 * 生成一项实例对象
	 * @param mgtView 数据视图的引用
	 */
	public MgtResultHandler(WeShopReceiverAddressMgtView mgtView) {
		this.view = mgtView;
	}
	
	/**
	 * 收货地址变更后刷新界面上的数据
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 判断是否正确的返回值
		if (requestCode == 60234) {
			switch (resultCode) {
			case 10003:
				WeShopReceiverAddressMgtView.refreshList(this.view);
				break;
			}
		}
	}
}
