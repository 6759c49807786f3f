/*
 * Takes the edited ReceiverInfo returned with request code 60234 and result code 10001, stores it
 * on the detail view and refreshes every displayed field from it.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.view.WeShopReceiverAddressDetailView;

/**
 * 修改操作返回时执行的处理器
 */
public final class ModifyResultHandler
implements ActivityResultCallback {
	/** 数据视图的引用 */
	private WeShopReceiverAddressDetailView view;
	
	/**
	 * 生成一项实例对象
	 * @param detailView 数据视图的引用
	 */
	public ModifyResultHandler(WeShopReceiverAddressDetailView detailView) {
		this.view = detailView;
	}

	/**
	 * 获取返回的修改信息并显示
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 判断是否正确的返回值
		if (requestCode == 60234 && resultCode == 10001) { 
			ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverInfo(this.view, info);
			// 省、市、区之后的部分整体为街道地址, 其中可能含有空格
			String[] addrs = info.fullAddress.split(" ", 4);
			// fullAddress needs at least three spaces, or addrs[3] throws.
			// SaveAddressClickListener joins province, city, district and street with single
			// spaces, so "P C D 12 Main St" splits into "P", "C", "D" and "12 Main St".
			WeShopReceiverAddressDetailView.getProvinceText(this.view).setText(addrs[0]);
			WeShopReceiverAddressDetailView.getCityText(this.view).setText(addrs[1]);
			WeShopReceiverAddressDetailView.getDistrictText(this.view).setText(addrs[2]);
			WeShopReceiverAddressDetailView.getStreetText(this.view).setText(addrs[3]);
			WeShopReceiverAddressDetailView.getNameText(this.view).setText(info.receiverName);
			WeShopReceiverAddressDetailView.getMobileText(this.view).setText(info.mobileNumber);
			WeShopReceiverAddressDetailView.getPostCodeText(this.view).setText(info.postCode);
		}
	}
}
