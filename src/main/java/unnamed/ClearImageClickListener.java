/*
 * Clears the chosen file on an action view by setting its file URI to null, then shows the file
 * select view again and hides the file info view.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2821106.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
	private ActionView view;

	public ClearImageClickListener(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void onClick(View v) {
		ActionView.setFileUri(this.view, (Uri) null);
		ActionView.getFileSelectView(this.view).setVisibility(View.VISIBLE);
		ActionView.getFileInfoView(this.view).setVisibility(View.GONE);
	}
}
