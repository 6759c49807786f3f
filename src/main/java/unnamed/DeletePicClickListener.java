/*
 * Removes the picture at its position from the grid's items and, when an upload result exists at
 * that index, from the evaluation's upload results, then refreshes the grid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopEvaluationView;

/**
 * Takes the picture at the position out of the evaluation, with its upload.
 */
final class DeletePicClickListener implements View.OnClickListener {
	private final PicGridAdapter adapter;
	private final int position;

	DeletePicClickListener(PicGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		adapter.getItems().remove(position);
		// The bound check stops remove from throwing when there are fewer results than pictures:
		// with 3 pictures and 2 results, deleting index 2 removes only the picture.
		if (position < WeShopEvaluationView.getUploadResults(adapter.evaluationView).size()) {
			WeShopEvaluationView.getUploadResults(adapter.evaluationView).remove(position);
		}
		adapter.notifyDataSetChanged();
	}
}
