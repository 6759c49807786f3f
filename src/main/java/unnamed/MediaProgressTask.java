/*
 * Runs on each scheduler tick and posts a MediaProgressUpdater to the activity's handler, which
 * moves the update to the handler's thread.
 */
package unnamed;

import cn.zhui.client2821106.MediaPlayerActivity;

final class MediaProgressTask implements Runnable {
    final MediaPreparedListener owner;

    MediaProgressTask(MediaPreparedListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(owner.owner).post(new MediaProgressUpdater(this));
    }
}
