package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.ImageViewerActivity;

final class ImageViewerListener implements DialogInterface.OnClickListener
{
	private Activity activity;
	private String sourceId;

	ImageViewerListener(Activity paramActivity, String paramString)
	{
		activity = paramActivity;
		sourceId = paramString;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt)
	{
		Intent localIntent = new Intent(activity, ImageViewerActivity.class);
		localIntent.putExtra("SourceID", sourceId);
		activity.startActivity(localIntent);
	}
}
