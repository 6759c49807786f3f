/*
 * Validates the add-address form and, when every check passes, starts SaveAddressTask on a new
 * thread. Checks run in a fixed order and stop at the first failure with a toast: the province,
 * city and district ids must be non-zero, then street, name, mobile and zip code must be
 * non-empty. Each text value is written into the view's shared ReceiverInfo as soon as it passes,
 * before the next check.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

/** 
 * 保存地址的按钮的单击事件处理器
 */
public final class SaveAddressClickListener
implements View.OnClickListener  {
	/** 数据视图 */
	final WeShopReceiverAddressAddView view;

	/**
	 * 关联一个数据视图
	 * @param addView 数据视图的引用
	 */
	public SaveAddressClickListener(WeShopReceiverAddressAddView addView) {
		this.view = addView;
	}

	/**
	 * 校验输入后保存地址信息
	 */
	@Override
	public final void onClick(View v) {
		// All three id checks show the same combox_city_error message.
		if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.combox_city_error, Toast.LENGTH_SHORT).show();
		} else if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.combox_city_error, Toast.LENGTH_SHORT).show();
		} else if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.combox_city_error, Toast.LENGTH_SHORT).show();
		} else if (WeShopReceiverAddressAddView.getStreetEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.add_address_streetaddress, Toast.LENGTH_SHORT).show();
		} else {
			// A later failure keeps the values already written here, so ReceiverInfo can hold
			// partly updated data after a rejected save.
			WeShopReceiverAddressAddView.getReceiverInfo(this.view).address =
				WeShopReceiverAddressAddView.getStreetEdit(this.view).getText().toString();
			if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
						R.string.add_address_realname, Toast.LENGTH_SHORT).show();
			} else {

				WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName =
					WeShopReceiverAddressAddView.getNameEdit(this.view).getText().toString();
				if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0) {
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
							R.string.add_address_mobileNumList,
							Toast.LENGTH_SHORT).show();
				} else {
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber =
						WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
					if (WeShopReceiverAddressAddView.getZipCodeEdit(this.view).getText().length() == 0) {
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
								R.string.add_address_zipcode, Toast.LENGTH_SHORT).show();
					} else {

						WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode =
							WeShopReceiverAddressAddView.getZipCodeEdit(this.view).getText().toString();

						// The shown province, city and district names are joined with the street
						// by single spaces, for example "P C D 12 Main St"; ModifyResultHandler
						// splits it back on the first three spaces.
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress =
							WeShopReceiverAddressAddView.getProvinceText(this.view).getText()
							+ " "
							+ WeShopReceiverAddressAddView.getCityText(this.view).getText()
							+ " "
							+ WeShopReceiverAddressAddView.getDistrictText(this.view).getText() + " "
							+ WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault =
							WeShopReceiverAddressAddView.isDefaultChecked(this.view);
						// SaveAddressTask dismisses this dialog after the request returns or
						// throws.
						this.view.progressDialog.show();
						new Thread(new SaveAddressTask(this)).start();
					}
				}
			} 
		}
	}
}
