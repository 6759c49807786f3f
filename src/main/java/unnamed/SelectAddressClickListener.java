/*
 * Returns the tapped address to whoever started the management activity. The ReceiverInfo at the
 * captured position goes under ReceiverInfo with result code 10002, and the activity finishes. The
 * position is fixed when AddressListAdapter binds the row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 选择地址的事件处理器
 */
final class SelectAddressClickListener
implements View.OnClickListener {
	/** 关联的地址列表的适配器 */
	private AddressListAdapter adapter;
	
	/** 当前的选择项 */
	private int position;
	
	/**
	 * 生成一个实例
	 * @param adapter 关联的地址列表的适配器
	 * @param position 当前的选择项
	 */
	SelectAddressClickListener(AddressListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	/**
	 * 处理订单地址的选择
	 */
	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo",
				(Serializable)WeShopReceiverAddressMgtView.getReceiverList(this.adapter.view).receivers.get(this.position));
		this.adapter.activity.setResult(10002, intent);
		this.adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
	}
}
