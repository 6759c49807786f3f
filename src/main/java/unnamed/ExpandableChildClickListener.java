/*
 * Click listener for a subcategory row. It hides the category panel, clears the search text and
 * keyword, stores the subcategory id as the home view's category, then calls search for the
 * current shop with two empty strings.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopShopHomeView;

final class ExpandableChildClickListener implements View.OnClickListener
{
	private ExpandableItemAdapter adapter;
	private ShopSubCategory item;

	@Override
	public final void onClick(View clickedView)
	{
		adapter.owner.hide();
		WeShopShopHomeView.getSearchField(adapter.owner.owner).setText("");
		WeShopShopHomeView.setCategoryId(adapter.owner.owner, this.item.id);
		WeShopShopHomeView.setKeyword(adapter.owner.owner, "");
		adapter.owner.owner.search(WeShopShopHomeView.getCurrentShop(adapter.owner.owner), "", "");
	}

	ExpandableChildClickListener(ExpandableItemAdapter adapter, ShopSubCategory item)
	{
		this.adapter = adapter;
		this.item = item;
	}
}
