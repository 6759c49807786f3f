/*
 * Restarts the image-and-text view at page 1 with the clicked image's action parameter. It marks
 * its list for reset so old items are cleared, shows the loading dialog and runs the load on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListGridImgTxtView;

final class ImgTxtGridClickListener implements View.OnClickListener {
	private ImgTxtGridAdapter adapter;
	private ImageItem item;

	ImgTxtGridClickListener(
			ImgTxtGridAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListGridImgTxtView.setPageIndex(this.adapter.owner, 1);
		CListGridImgTxtView.getActionItem(this.adapter.owner).actionParam = this.item.actionParam;
		CListGridImgTxtView.setResetList(this.adapter.owner, true);
		CListGridImgTxtView.getLoadingDialog(this.adapter.owner).show();
		new Thread(CListGridImgTxtView.getLoadRunnable(this.adapter.owner)).start();
	}
}
