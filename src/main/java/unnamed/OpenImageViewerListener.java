/*
 * Click listener that moves from the image dialog to the full ImageViewerActivity, passing the
 * dialog's source id along as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.ImageViewDialogActivity;
import cn.zhui.client2821106.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener {

    public OpenImageViewerListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    private ImageViewDialogActivity activity;

    @Override
    public final void onClick( View v ) {
        Intent i = new Intent( this.activity, ImageViewerActivity.class );
        i.putExtra( "SourceID", ImageViewDialogActivity.getSourceId( this.activity ) );
        this.activity.startActivity(i);
        // The dialog finishes so Back from the viewer skips it.
        this.activity.finish();
    }
}
