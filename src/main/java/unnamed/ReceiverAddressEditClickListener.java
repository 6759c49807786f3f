/*
 * Opens a BaseActivity for result 60234 to edit the receiver at the captured list index, tagged
 * with action type 200004.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressEditClickListener implements View.OnClickListener {

	private AddressListAdapter host;

	/**
	 * Fixed at construction; if the receiver list changes afterwards, the index may point at
	 * another entry or be out of range.
	 */
	private int index;

	ReceiverAddressEditClickListener(AddressListAdapter host, int index) {
		this.host = host;
		this.index = index;
	}

	public final void onClick(View v) {

		WeShopReceiverAddressMgtView.getProgressDialog(host.view).show();
		Intent i = new Intent(host.activity, BaseActivity.class);
		i.putExtra("ReceiverInfo",
				(Serializable) WeShopReceiverAddressMgtView.getReceiverList(host.view).receivers
						.get(index));
		ListItem vi = new ListItem();
		vi.actionType = 200004;
		i.putExtra("ActionItem", vi);
		host.activity.startActivityForResult(i, 60234);
		// The progress dialog is dismissed as soon as startActivityForResult returns.
		WeShopReceiverAddressMgtView.getProgressDialog(host.view).dismiss();

	}

}
