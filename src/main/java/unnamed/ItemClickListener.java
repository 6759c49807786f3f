/*
 * Opens the tapped group from the main content list. Clicks from the excluded list view and
 * positions beyond the group count are ignored. A group with several items opens its first item
 * along with an InnerItem wrapping the whole group, a group with one item opens that item alone,
 * and an empty group does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	private main activity;

	public ItemClickListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterView,
			View view, int position, long id) {
		if ((adapterView != main.getExcludedListView(this.activity))
				&& (main.getContent(this.activity).groups.size() > position)) {
			if (((ItemGroup) main.getContent(this.activity).groups.get(position)).items
					.size() > 1) {
				InnerItem innerItem = new InnerItem(true,
						(ItemGroup) main.getContent(this.activity).groups
								.get(position), null);
				ActionNavigator.open(this.activity,
						(ListItem) ((ItemGroup) main.getContent(this.activity).groups
								.get(position)).items.get(0), innerItem);
			} else {
				if (((ItemGroup) main.getContent(this.activity).groups.get(position))
						.items.size() == 1) {
					ActionNavigator.open(this.activity,
							(ListItem) ((ItemGroup) main.getContent(this.activity).groups
									.get(position)).items.get(0), null);
				}
			}
		}
	}
}
