/*
 * Once the media is prepared, it swaps the loading view for the player controls, sets the title
 * text and starts playback. It then schedules MediaProgressTask every 1000 ms after a 1000 ms
 * delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2821106.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity owner;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        owner = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        MediaPlayerActivity.getLoadingView(owner).setVisibility(View.GONE);
        MediaPlayerActivity.getPlayerControls(owner).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(owner).setText("film");
        player.start();
        MediaPlayerActivity.getScheduler(owner).scheduleAtFixedRate(new MediaProgressTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
