/*
 * Dialog button handler that opens ImageViewerActivity from the stored activity, passing the
 * source id given at construction unchanged as the "SourceID" extra.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.ImageViewerActivity;

final class ImageViewerListener implements DialogInterface.OnClickListener
{
	private Activity activity;
	private String sourceId;

	ImageViewerListener(Activity activity, String sourceId)
	{
		this.activity = activity;
		this.sourceId = sourceId;
	}

	public final void onClick(DialogInterface dialog,
			int which)
	{
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		activity.startActivity(intent);
	}
}
