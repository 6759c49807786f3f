/*
 * Launches the system camera to capture a photo into a fixed camera.jpg under the app's external
 * files directory, creating the file and its parent directories first when absent. The capture
 * starts for result with request code 1. If external storage is not mounted, a dialog shows the
 * error text followed by the storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {
	private ActionView view;

	public CameraClickListener(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void onClick(View v) {
		String str = Environment.getExternalStorageState();
		// "mounted" is the value of Environment.MEDIA_MOUNTED.
		if (str.equals("mounted")) {
			str = Environment
					.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getActivity(this.view).getPackageName()
					+ "/files/camera.jpg";
			File file = new File(str);
			try {
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {
				// A failure to create the file is only logged; the camera is still launched with
				// the same URI.
				ApiClient.error("ZhuiDebug", "Could not create file.",
						e);
			}
			ApiClient.log("ZhuiDebug", str);
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// The "output" extra (MediaStore.EXTRA_OUTPUT) tells the camera app where to write the
			// full-size image.
			intent.putExtra("output", uri);
			ActionView.getActivity(this.view).startActivityForResult(
					intent, 1);
		} else {
			new AlertDialog.Builder(ActionView.getActivity(this.view))
					.setMessage(
							ActionView.getActivity(this.view).getString(
									R.string.error_sdcard_unmount)
									+ str).setCancelable(true).create().show();
		}
	}
}
