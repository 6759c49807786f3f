/*
 * Makes the tapped item the view's action item, then reloads the view so its content switches to
 * that item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.CListGridImgTxtView;

final class ImgTxtTextClickListener implements View.OnClickListener {
	private ImgTxtTextAdapter adapter;
	private ListItem item;

	ImgTxtTextClickListener(ImgTxtTextAdapter adapter,
			ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListGridImgTxtView.setActionItem(this.adapter.owner, this.item);
		CListGridImgTxtView.reload(this.adapter.owner);
	}
}
