/*
 * Handles taps on category groups in the CategoryPanel list. A group without children acts as a
 * leaf: it clears the title and keyword, hides the panel, stores the group's id as the current
 * category and reloads products for it. Groups with children are left to expand or collapse, and
 * the arrow image is swapped to match.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopShopHomeView;

import java.util.ArrayList;

/** 
 * 分类列表被点选的事件处理器
 */
final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
	/** 数据源 */
	private ArrayList groups;
	
	/** 父级的CategoryPanel的引用 */
	private CategoryPanel panel;

	/**
	 * 生成一个实例
	 * @param panel 关联的CategoryPanel的引用
	 * @param categories 分类列表的数据源
	 */
	CategoryGroupClickListener(CategoryPanel panel, ArrayList categories) {
		this.panel = panel;
		this.groups = categories;
	}
	
	/**
	 * 分类被点选时执行
	 * @param parent ExpandableListView的引用
	 * @param v 点选的组的视图
	 * @param groupPosition 组的索引值
	 * @param id 该组的ID
	 */
	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// groupPosition indexes the same list that was passed to CategoryPanel.setCategories, so
		// the two must stay in step.
		ShopCategory group = (ShopCategory)groups.get(groupPosition);
		if (group.children.size() == 0) {
			WeShopShopHomeView.getTitleView(this.panel.owner).setText("");
			this.panel.hide();
			WeShopShopHomeView.setCategoryId(this.panel.owner, group.id);
			WeShopShopHomeView.setKeyword(this.panel.owner, "");
			this.panel.owner.loadProducts(WeShopShopHomeView.getCurrentCategoryId(this.panel.owner), "", "");
		}
		// Returning false lets the list apply its own expand or collapse after this method, so the
		// state read here is the one before the toggle. An expanded group is about to collapse and
		// gets on_triangle; a collapsed one gets collapse_triangle.
		if (this.panel.listView.isGroupExpanded(groupPosition)) {
			((ImageView)v.findViewById(R.id.imageViewArrow)).setImageResource(R.drawable.on_triangle);
		} else {
			((ImageView)v.findViewById(R.id.imageViewArrow)).setImageResource(R.drawable.collapse_triangle);
		}
		return false;
	}
}
