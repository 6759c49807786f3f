/*
 * Applies the city picker's result to the add-address view. Only request code 60234 with result
 * code 10000 is handled. The cities arrive as a parcelable list under preCity and are stored on
 * the view before use. The list is read in order as province, city and district; each level is
 * applied only if the list is long enough, and it writes both the shown name and the id into the
 * view's ReceiverInfo.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

/**
 * 选择城市的操作的响应处理器
 */
public final class CityPickerResultHandler
implements ActivityResultCallback {
	/** 数据视图的引用 */
	private WeShopReceiverAddressAddView view;
	
	/**
	 * 生成一个实例
	 * @param addView 数据视图的引用
	 */
	public CityPickerResultHandler(WeShopReceiverAddressAddView addView) {
		this.view = addView;
	}

	/**
	 * 选择城市返回后更新省市区信息
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 验证目标对象标识
		if (requestCode == 60234) {
			switch (resultCode) {
			case 10000:
				WeShopReceiverAddressAddView.setSelectedCities(
						this.view, data.getParcelableArrayListExtra("preCity"));
				// An empty or missing list changes nothing, so ids from an earlier pick stay, and
				// SaveAddressClickListener still rejects any id left at 0.
				if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) != null)
						&& (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0)) {
					WeShopReceiverAddressAddView.getProvinceText(this.view).setText(
							((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId =
						((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
					// Example: a list of two items sets province and city but leaves the district
					// text and districtId as they were.
					if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1) {
						WeShopReceiverAddressAddView.getCityText(this.view).setText(
								((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId =
							((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
						if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2) {
							WeShopReceiverAddressAddView.getDistrictText(this.view).setText(
									((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
							WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId =
								((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
						}
					}
				}
				break;
			}
		}
	}
}
