/*
 * Opens the screen reached through a ListItem with action type 211 when the add button wired by
 * SetupAddressListTask is tapped, passing IsModify and IsFirst as false. The management view is
 * reached through the parent task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;

/** 
 * 新增收货地址的事件处理器
 */
final class AddAddressClickListener
implements View.OnClickListener {
	/** 关联的设置收货地址列表的Runnable */
	private SetupAddressListTask parent;
	
	/**
	 * 关联具体的那个SetupAddressListTask实例
	 * @param parent 关联的设置收货地址列表的Runnable
	 */
	AddAddressClickListener(SetupAddressListTask parent) {
		this.parent = parent;
	}
	
	/**
	 * 跳转到新增收货地址的界面
	 */
	@Override
	public final void onClick(View v) {
		// The progress dialog is shown and dismissed within this one call, because
		// startActivityForResult returns at once.
		WeShopReceiverAddressMgtView.getProgressDialog(this.parent.view).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.parent.view), 
				BaseActivity.class);
		ListItem item = new ListItem();
		item.actionType = 211;
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", item);
		// Request code 60234 is the one MgtResultHandler checks, so a result code of 10003 from
		// the started screen refreshes the address list.
		WeShopReceiverAddressMgtView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(this.parent.view).dismiss();
	}
}
