/*
 * Closes the detail screen when the load-error dialog's close button is pressed, by finishing the
 * activity that owns the detail view, which it reaches through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.CommodityDetailPageView;

/**
 * 
 *         商品详情页面错误对话框取消事件监听器
 */
final class DetailPageErrorCancelListener implements DialogInterface.OnClickListener {
	private DetailPageErrorDialog parent;

	DetailPageErrorCancelListener(DetailPageErrorDialog errorDialog) {
		this.parent = errorDialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getActivity(this.parent.task.detailView).finish();
	}
}
