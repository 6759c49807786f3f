/*
 * Opens a group's items when run. With several items it opens the first one along with an
 * InnerItem over a new group that shares the same item list. A single item opens alone, and an
 * empty group does nothing.
 */
package unnamed;

import cn.zhui.client2821106.main;

public final class OpenGroupRunnable implements Runnable {
	private main activity;
	private ItemGroup group;

	public OpenGroupRunnable(main act, ItemGroup group) {
		this.activity = act;
		this.group = group;
	}

	@Override
	public final void run() {
		if (this.group.items.size() > 1) {
			ItemGroup tempgroup = new ItemGroup();
			tempgroup.items = this.group.items;
			InnerItem innerItem = new InnerItem(true, tempgroup, null);

			ActionNavigator.open(this.activity,
					(ListItem) group.items.get(0), innerItem);
		} else {
			if (this.group.items.size() == 1) {
				ActionNavigator.open(this.activity,
						(ListItem) group.items.get(0), null);
			}
		}
	}
}
