/*
 * Opens the edit screen for the detail view's address. The intent carries IsModify true, the
 * current ReceiverInfo and a ListItem with action type 213. The result comes back under request
 * code 60234, and ModifyResultHandler applies it when the result code is 10001, as
 * SaveAddressTask's edit branch sets.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopReceiverAddressDetailView;

/** 
 * 修改当前地址的按钮的单击事件处理器
 */
public final class ModifyAddressClickListener implements View.OnClickListener {
	/** 数据视图的引用 */
	private WeShopReceiverAddressDetailView view;

	/**
	 * 关联具体的地址信息
	 * @param addressDetailView 收货地址信息视图的实例
	 */
	public ModifyAddressClickListener(WeShopReceiverAddressDetailView addressDetailView) {
		this.view = addressDetailView;
	}

	/**
	 * 打开修改界面执行修改操作
	 */
	@Override
	public final void onClick(View v) {
		// The dialog is shown and dismissed in the same call, since startActivityForResult returns
		// at once.
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
		ListItem item = new ListItem();
		item.actionType = 213;
		intent.putExtra("ActionItem", item);
		WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
	}
}
