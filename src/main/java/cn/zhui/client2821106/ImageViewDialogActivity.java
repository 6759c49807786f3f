/*
 * Shows one item's image under its title, loaded through DownloadCacheHolder, and keeps the
 * intent's source id so that the open-viewer button's listener can read it back through
 * getSourceId.
 */
package cn.zhui.client2821106;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.DownloadCacheHolder;
import unnamed.ListItem;
import unnamed.OpenImageViewerListener;

/**
 * One image of a source in a dialog, with a button that opens the viewer of all the source's images.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		ListItem item = (ListItem) getIntent().getSerializableExtra("ActionItem");
		sourceId = getIntent().getStringExtra("SourceID");
		((TextView) findViewById(R.id.dialog_title)).setText(item.title);
		// Width and height 0 ask ApiClient for the image with no size, the same call the viewer
		// uses for each thumbnail's link target.
		new DownloadCacheHolder(this).loadImage(this, ApiClient.buildImageUrl(this, item.actionValue, 0, 0),
				(ImageView) findViewById(R.id.dialog_image), 0, 0, null, 0);
		findViewById(R.id.open_viewer).setOnClickListener(new OpenImageViewerListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
