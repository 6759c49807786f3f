/*
 * Opens the file list screen for picking a file, flagged with isExtends. It starts for result with
 * request code 3 from the action view's activity, so that activity receives the result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.FileListActivity;
import cn.zhui.client2821106.view.ActionView;

public final class FileChooseClickListener implements View.OnClickListener {
	private ActionView view;

	public FileChooseClickListener(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(v.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(this.view).startActivityForResult(intent, 3);
	}
}
