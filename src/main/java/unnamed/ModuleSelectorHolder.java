package unnamed;

import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2821106.component.MyGallery;

/**
 * A selector module: a gallery of tiles whose caption shows the selected tile's title; it steps on
 * by itself while autoSelect gives its direction (backward when true).
 */
public class ModuleSelectorHolder {
	public MyGallery spinner;
	public int key;
	public boolean autoSelect = true;
	private final TextView caption;
	private final ArrayList items;

	public ModuleSelectorHolder(MyGallery spinner, TextView caption, ArrayList items, int key) {
		this.spinner = spinner;
		this.caption = caption;
		this.items = items;
		this.key = key;
	}

	/**
	 * position must be a valid index of items; the caption shows that tile's title.
	 */
	public void select(int position) {
		caption.setText(((ModuleItem) items.get(position)).title);
	}
}
