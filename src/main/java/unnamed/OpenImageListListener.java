/*
 * Click listener for the image-list menu row: it runs a LoadImagesTask for the viewer activity and
 * the source id that activity holds.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.ImageViewerActivity;

final class OpenImageListListener implements View.OnClickListener {
    
    OpenImageListListener( ImageListAdapter ila ) {
        this.adapter = ila;
    }
    private ImageListAdapter adapter;
    @Override
    public final void onClick( View v ) {
        new LoadImagesTask( this.adapter.activity, ImageViewerActivity.getSourceId( this.adapter.activity ) ).execute();
    }
}
