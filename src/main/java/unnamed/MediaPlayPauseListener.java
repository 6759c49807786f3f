/*
 * Toggles playback on click, using isPlaying to choose the branch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.MediaPlayerActivity;
import cn.zhui.client2821106.R;

public final class MediaPlayPauseListener implements View.OnClickListener {
    private MediaPlayerActivity owner;

    public MediaPlayPauseListener(MediaPlayerActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        // While the player is playing, the button gets the openplayer image and playback pauses;
        // otherwise it gets the pauseplayer image and playback starts.
        if (MediaPlayerActivity.getMediaPlayer(owner).isPlaying()) {
            MediaPlayerActivity.getPlayButton(owner).setImageResource(R.drawable.openplayer);
            MediaPlayerActivity.getMediaPlayer(owner).pause();
        } else {
            MediaPlayerActivity.getPlayButton(owner).setImageResource(R.drawable.pauseplayer);
            MediaPlayerActivity.getMediaPlayer(owner).start();
        }

    }
}
