package unnamed;

import java.io.Serializable;

/**
 * What an opened screen carries besides its action: the group shown as its tabs, or the module item
 * it was opened from.
 */
public class InnerItem implements Serializable {
	public boolean showTabs;
	public ItemGroup group;
	/**
	 * Held as Object, so the item serializes only if this value is Serializable.
	 */
	public Object moduleItem;

	public InnerItem(boolean showTabs, ItemGroup group, Object moduleItem) {
		this.showTabs = showTabs;
		this.group = group;
		this.moduleItem = moduleItem;
	}
}
