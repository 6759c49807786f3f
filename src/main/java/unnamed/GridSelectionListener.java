/*
 * Highlights the selected grid cell. When the selection moves or clears, it puts the previously
 * highlighted cell back to the plain item color.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListGridView;

public final class GridSelectionListener implements
		AdapterView.OnItemSelectedListener {
	private CListGridView grid;
	private int previousColor;
	private View selectedView;

	public GridSelectionListener(CListGridView gridView) {
		this.grid = gridView;
		this.previousColor = 0;
		this.selectedView = null;
	}

	@Override
	public final void onItemSelected(AdapterView adapterView,
			View view, int position, long id) {
		try {
			if (this.selectedView != null)
				this.selectedView.setBackgroundColor(this.previousColor);
			// On the first selection selectedView is null, so nothing is restored. After that this
			// holds the plain color that the next selection or onNothingSelected puts back.
			this.previousColor = this.grid.getResources()
					.getColor(R.color.grid_item);
			this.selectedView = view;
			this.selectedView.setBackgroundColor(view.getResources()
					.getColor(R.color.grid_item_selected));
		} catch (Exception e) {
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {
		if (this.selectedView != null)
			this.selectedView.setBackgroundColor(this.previousColor);
	}
}
