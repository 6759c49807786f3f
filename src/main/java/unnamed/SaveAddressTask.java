/*
 * Sends the form gathered by SaveAddressClickListener and picks the request by the view's isModify
 * flag. A new address is sent as a URL with query parameters through HttpClient.request; on
 * success the returned id is stored and the activity finishes with result code 10003. An edit goes
 * through ApiClient.updateReceiver and finishes with 10001. Either way the ReceiverInfo is put in
 * the result intent, failures post an error task to the UI handler, and the progress dialog is
 * dismissed.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

/**
 * 提交收货地址的Runnable实现
 */
final class SaveAddressTask
implements Runnable {
	/** 父级的那个SaveAddressClickListener的实例 */
	final SaveAddressClickListener parent;
	
	/**
	 * 生成一个实例
	 */
	SaveAddressTask(SaveAddressClickListener parent) {
		this.parent = parent;
	}

	/**
	 * 新增或修改收货地址并返回结果
	 */
	@Override
	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isModify(this.parent.view)) { // 新增收货地址请求
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.parent.view);
				// Each text field passed to URLEncoder.encode must be non-null, or encoding throws
				// and the catch below only dismisses the dialog; the one-argument encode uses the
				// platform's default charset.
				ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view);
				// The text values are URL-encoded; the ids and the flag are added as they are.
				String url = ApiParams.getBaseUrl(activity, "")
						+ "/weshop/user/WsReceiverAdd."
						+ ApiParams.ext
						+ "?Province=" + receiverInfo.provinceId
						+ "&City=" + receiverInfo.cityId
						+ "&District=" + receiverInfo.districtId
						+ "&postCode=" + URLEncoder.encode(receiverInfo.postCode)
						+ "&address=" + URLEncoder.encode(receiverInfo.address)
						+ "&receiverName=" + URLEncoder.encode(receiverInfo.receiverName)
						+ "&mobileNumber=" + URLEncoder.encode(receiverInfo.mobileNumber)
						+ "&areaCode=" + URLEncoder.encode(receiverInfo.areaCode)
						+ "&phoneNumber=" + URLEncoder.encode(receiverInfo.phoneNumber)
						+ "&phoneExt=" + URLEncoder.encode(receiverInfo.phoneExt)
						+ "&IsDefault=" + receiverInfo.isDefault
						+ ApiParams.getCommonParams(activity);
				AddressSaveResponse result = new AddressSaveResponse(
						HttpClient.request(activity, url, 0, true, false));
				if (result.status.success) {
					Intent intent = new Intent();
					// The server's id is copied into ReceiverInfo before it goes into the intent,
					// so the caller receives the saved address with its id.
					WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view).id = result.id;
					intent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
					// 10003 is the code MgtResultHandler refreshes on.
					WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new ShowSaveErrorTask(this, result));
				}
			} else { // 修改收货地址请求
				StatusResult result = ApiClient.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.parent.view),
						WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
				if (result.success) {
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
					// 10001 is the code ModifyResultHandler reads to show the edited fields.
					WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new ShowModifyErrorTask(this, result));
				}
			}
			this.parent.view.progressDialog.dismiss();
		} catch (Exception e) {
			// Any exception, including one from URL encoding, is only printed after the dialog
			// closes.
			this.parent.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
