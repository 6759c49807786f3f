/*
 * Resets the shop home to all categories: clears the title, closes the panel, sets the owner's
 * category to 0 and its keyword to empty, then reloads products unfiltered.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopShopHomeView;

/**
 * The list's header ("all categories") shows the products of every category.
 */
final class HeaderClickListener implements View.OnClickListener {
	private CategoryPanel panel;

	HeaderClickListener(CategoryPanel panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {
		WeShopShopHomeView.getTitleView(panel.owner).setText("");
		panel.hide();
		WeShopShopHomeView.setCategoryId(panel.owner, 0);
		WeShopShopHomeView.setKeyword(panel.owner, "");
		panel.owner.loadProducts(0, "", "");
	}
}
