package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class WeShopDetailActionListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public WeShopDetailActionListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Opens the item held in the detail's third entry; the detail must have at least three
		// entries, the third being a ListEntry.
		ActionNavigator.open(WeShopDetailPageView.getContext(view), ((ListEntry) WeShopDetailPageView.getDetail(view).entries.get(2)).link, null);
	}
}
