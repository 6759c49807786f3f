/*
 * Opens AlbumActivity when the detail page's main picture is tapped, passing the view's picture
 * array under "piclist" and setting "isExtends" to true. DetailPageBinder attaches it only when
 * the first picture is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.AlbumActivity;
import cn.zhui.client2821106.view.CommodityDetailPageView;

/**
 * 
 *         商品详情页面相册点击跳转
 */
final class DetailPageAlbumClickListener implements View.OnClickListener {
	private DetailPageBinder binder;

	DetailPageAlbumClickListener(DetailPageBinder binder) {
		this.binder = binder;
	}

	public final void onClick(View view) {
		Object intent = new Intent(
				CommodityDetailPageView.getActivity(this.binder.view), AlbumActivity.class);
		((Intent) intent).putExtra("isExtends", true);
		((Intent) intent).putExtra("piclist",
				CommodityDetailPageView.getPictures(this.binder.view));
		CommodityDetailPageView.getActivity(this.binder.view).startActivity((Intent) intent);
	}
}
