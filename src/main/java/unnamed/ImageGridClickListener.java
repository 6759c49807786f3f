/*
 * Restarts the grid at page 1 with the clicked image's action parameter. It marks the list for
 * reset so old items are cleared, shows the loading dialog and starts the load on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListGridView;

final class ImageGridClickListener implements View.OnClickListener {
	private ImageGridAdapter adapter;
	private ImageItem item;

	ImageGridClickListener(ImageGridAdapter adapter,
			ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListGridView.setPageIndex(this.adapter.grid, 1);
		CListGridView.getActionItem(this.adapter.grid).actionParam = this.item.actionParam;
		CListGridView.setResetList(this.adapter.grid, true);
		CListGridView.getLoadingDialog(this.adapter.grid).show();
		new Thread(CListGridView.getLoadRunnable(this.adapter.grid)).start();
	}
}
