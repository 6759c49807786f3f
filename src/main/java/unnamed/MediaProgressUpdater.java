/*
 * Runnable that, while the media player is playing, refreshes the time label and progress bar of
 * the MediaPlayerActivity reached through owner.owner.owner.
 */
package unnamed;

import cn.zhui.client2821106.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
	
	MediaProgressUpdater(MediaProgressTask task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		if (MediaPlayerActivity.getMediaPlayer(this.owner.owner.owner).isPlaying()) {
			float current = MediaPlayerActivity.getMediaPlayer(this.owner.owner.owner).getCurrentPosition();
			int total = MediaPlayerActivity.getMediaPlayer(this.owner.owner.owner).getDuration();

			MediaPlayerActivity.getTimeLabel(this.owner.owner.owner).setText(
					MediaPlayerActivity.formatTime((int) current) + " / " + MediaPlayerActivity.formatTime(total));
			// current is a float so the division is not integer division: at 30000 of 120000 ms
			// with a max of 100, the bar shows 25.
			MediaPlayerActivity.getProgressBar(this.owner.owner.owner).setProgress((int) (current / total * MediaPlayerActivity.getProgressBar(this.owner.owner.owner).getMax()));
		}
	}

	private MediaProgressTask owner;

}
