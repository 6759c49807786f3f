/*
 * Streams the item's media from the URL that ApiClient resolves from the intent's item. onCreate
 * finds the views and attaches listeners to the back and play buttons, the seek bar and the
 * player. It then starts an asynchronous prepare, and the prepared listener is called once the
 * player can start. A handler and a single-thread scheduler are exposed through static getters
 * along with the views and the player. onDestroy stops the scheduler and releases the player.
 */
package cn.zhui.client2821106;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiClient;
import unnamed.ListItem;
import unnamed.MediaBackClickListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the item's audio or video from the server: play and pause, a seek bar and the time played.
 */
public class MediaPlayerActivity extends Activity {
	private final Handler handler = new Handler();
	/**
	 * One background thread for scheduled tasks, which lives until onDestroy shuts it down.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private ImageView playButton;
	private View loadingView;
	private View playerControls;
	private TextView titleText;
	private TextView timeLabel;
	private SeekBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		playButton = (ImageView) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		playerControls = findViewById(R.id.media_controls);
		titleText = (TextView) findViewById(R.id.media_title);
		timeLabel = (TextView) findViewById(R.id.media_time);
		progressBar = (SeekBar) findViewById(R.id.media_seek);
		findViewById(R.id.media_back).setOnClickListener(new MediaBackClickListener(this));
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
		ListItem item = (ListItem) getIntent().getSerializableExtra("ActionItem");
		// Any failure here, including a missing "ActionItem" extra that leaves item null, ends in
		// the network-error toast with no prepare started.
		try {
			mediaPlayer.setDataSource(ApiClient.resolveUrl(this, item.actionValue, null));
			// prepareAsync returns at once, and the player cannot play until MediaPreparedListener
			// is called.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, R.string.message_network_error, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Queued tasks are dropped and running ones are interrupted before the player is released.
		scheduler.shutdownNow();
		mediaPlayer.release();
		super.onDestroy();
	}

	/** Minutes and seconds, e.g. 01:05. */
	public static String formatTime(int millis) {
		// Minutes are not wrapped at the hour: 65000 ms gives 01:05, and 3700000 ms gives 61:40.
		return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.mediaPlayer;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static View getPlayerControls(MediaPlayerActivity activity) {
		return activity.playerControls;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static TextView getTimeLabel(MediaPlayerActivity activity) {
		return activity.timeLabel;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}
}
