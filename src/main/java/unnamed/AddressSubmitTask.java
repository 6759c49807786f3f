/*
 * Fetches the city list for the add-address view and branches three ways on the response. A failed
 * status posts ShowCityErrorTask to the UI handler. A success with cities opens the picker screen.
 * A success without cities posts PostFallbackNoticeTask. The progress dialog on the holder's view
 * is dismissed whether the call returns or throws.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

/**
 * 加载城市列表的Runnable实现
 */
final class AddressSubmitTask
implements Runnable {
	/** 所属的那个响应处理对象的引用 */
	final AddressAddClickListener holder;
	
	/**
	 * 生成一个实例
	 * @param holder 所属的那个响应处理对象的引用
	 */
	AddressSubmitTask(AddressAddClickListener holder) {
		this.holder = holder;
	}

	/**
	 * 获取城市列表, 成功时打开省市区选择界面
	 */
	@Override
	public final void run() {
		try {
			CityListResponse result = ApiClient.getCityList(
					WeShopReceiverAddressAddView.getActivity(this.holder.view), 1);
			if (!result.status.success) {
				// 如果接口响应不正常则显示错误信息
				WeShopReceiverAddressAddView.getUiHandler(this.holder.view).post(
						new ShowCityErrorTask(this, result));
			} else if (result.hasCities) {
				// 打开省市区选择界面
				Intent intent = new Intent(
						WeShopReceiverAddressAddView.getActivity(this.holder.view),
						BaseActivity.class);
				Bundle bundle = new Bundle();
				// The whole response travels as a Serializable extra together with level 0. The
				// picked cities come back under request code 60234, which CityPickerResultHandler
				// reads when the result code is 10000.
				bundle.putSerializable("cityListInfo", result);
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ListItem item = new ListItem();
				item.actionType = 200005;
				intent.putExtra("ActionItem", item);
				WeShopReceiverAddressAddView.getActivity(this.holder.view).startActivityForResult(
						intent, 60234);
			} else {
				// 如果没有相应的数据则输出提示信息
				WeShopReceiverAddressAddView.getUiHandler(this.holder.view).post(
						new PostFallbackNoticeTask(this));
			}
			this.holder.view.progressDialog.dismiss();
		} catch (Exception e) {
			// Any exception is only printed; the dialog still closes and no message is shown.
			this.holder.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
