/*
 * Loads the receiver addresses for the management view through ApiClient.getReceiverInfo. A
 * successful response with data is stored on the view and shown. A successful response without
 * data leaves the view unchanged, and a failed status shows an alert with the server's message.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;

/**
 * 加载收货地址列表的Runnable实现
 */
public final class LoadAddressListTask
implements Runnable {
	/** 数据视图的引用 */
	private WeShopReceiverAddressMgtView view;
	
	/**
	 * 生成一个实例
	 * @param mgtView 数据视图的引用
	 */
	public LoadAddressListTask(WeShopReceiverAddressMgtView mgtView) {
		this.view = mgtView;
	}
	
	/**
	 * 执行数据加载的过程
	 */
	@Override
	public final void run() {
		try {
			// This runs on a worker thread, so the error dialog below is built on the UI thread.
			ReceiverInfoResult result = ApiClient.getReceiverInfo((Context) WeShopReceiverAddressMgtView.getActivity(this.view));
			if (result.status.success) {
				if (result.hasData) {
					WeShopReceiverAddressMgtView.setReceiverList(this.view, result);
					WeShopReceiverAddressMgtView.showReceiverList(this.view);
				}
			} else {
				// The single neutral button of the alert is handled by AlertDismissListener.
				WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(() -> new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view))
						.setIcon(R.drawable.app)
						.setTitle(R.string.about_dialogtitle)
						.setMessage(result.status.message)
						.setNeutralButton(R.string.confirm_ok,
								new AlertDismissListener(this)).show());
			}
		} catch (Exception e) {
			// Exceptions are only printed, leaving the list as it was with no message to the user.
			e.printStackTrace();
		}
	}
}
