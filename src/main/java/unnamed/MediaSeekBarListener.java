/*
 * Seeks the media player when the user drags the seek bar; progress changes the user did not make
 * are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2821106.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity owner;

    public MediaSeekBarListener(MediaPlayerActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean isUser) {
        if (isUser) {
            // Maps bar progress to a time: with max 100, progress 25 and a 200000 ms duration,
            // 0.25 * 200000 gives 50000. The 1.0 factor keeps 25 / 100 from becoming 0.
            int newPosition = (int)((i * 1.0 / seekBar.getMax())
                    * MediaPlayerActivity.getMediaPlayer(owner).getDuration());
            MediaPlayerActivity.getMediaPlayer(owner).seekTo(newPosition);
            seekBar.setProgress(i);
        }
    }
}
