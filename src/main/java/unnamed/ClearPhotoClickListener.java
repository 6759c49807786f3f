/*
 * Removes the attached photo from an action view: the stored photo URI becomes null, the preview
 * bitmap is cleared and the photo layout is hidden.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2821106.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {
	private ActionView view;

	public ClearPhotoClickListener(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void onClick(View v) {
		ActionView.setPhotoUri(this.view, (Uri) null);
		ActionView.getPhotoHolder(this.view).photoView.setImageBitmap(null);
		ActionView.getPhotoHolder(this.view).photoLayout.setVisibility(View.GONE);
	}
}
