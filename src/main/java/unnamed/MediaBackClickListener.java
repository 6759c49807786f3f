/*
 * Back button handler for the media player screen that finishes the owning activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.MediaPlayerActivity;

public final class MediaBackClickListener implements View.OnClickListener {
    private MediaPlayerActivity owner;

    public MediaBackClickListener(MediaPlayerActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        owner.finish();
    }
}
