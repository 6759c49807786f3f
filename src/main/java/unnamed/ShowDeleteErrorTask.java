/*
 * Shows an alert with the message of a failed set-default request. DeleteAddressTask posts it to
 * the UI handler from its worker thread. The activity is reached through DeleteAddressTask and its
 * DeleteAddressClickListener, and the neutral button is handled by AlertDismissListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopReceiverAddressDetailView;

/**
 * 输出设为默认地址失败的错误提示的Runnable实现
 */
final class ShowDeleteErrorTask
implements Runnable {
	/** 父级的那个DeleteAddressTask实例 */
	private DeleteAddressTask parent;
	
	/** 表单提交操作的返回结果 */
	private StatusResult result;
	
	/**
	 * 绑定一个指定的DeleteAddressTask实例
	 * @param parent 父级的那个DeleteAddressTask实例
	 * @param result 表单提交操作的返回结果
	 */
	ShowDeleteErrorTask(DeleteAddressTask parent, StatusResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	/**
	 * 输出错误对话框
	 */
	@Override
	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.parent.parent.view))
				.setIcon(R.drawable.app)
				.setTitle(R.string.about_dialogtitle)
				.setMessage(this.result.message)
				.setNeutralButton(R.string.confirm_ok,
						new AlertDismissListener(this)).show();
	}
}
