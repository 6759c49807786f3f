/*
 * Turns a device shake into a server request and shows the returned prize. init inflates the
 * layout, builds the sound player and the wobble animation, and creates a ShakeDetector whose
 * shakes go to a ShakeController. It also hooks the activity's resume and pause handlers and
 * starts the first request. Requests run on a new thread through ShakeRequestTask; the result and
 * item are stored through the static setters and shown by posting renderTask to the handler. The
 * volatile loading flag is shared between that thread and the UI thread.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.CShakeStarter;
import unnamed.DisplayUtils;
import unnamed.ListPage;
import unnamed.ListItem;
import unnamed.PhotoItem;
import unnamed.ShakeController;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeRequestTask;
import unnamed.ShakeResetListener;
import unnamed.ShakeResultRenderer;
import unnamed.ShakeStopListener;
import unnamed.SoundPlayer;

/**
 * The shake screen: a shake of the device asks the server for a prize and shows it as a product,
 * a coupon, a banner or a link, each opening its action. After a shake the detector waits for its
 * reset (the screen coming back) before it takes the next one.
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ListItem item;
	private final Handler handler = new Handler();
	private final ShakeResultRenderer renderer = new ShakeResultRenderer(this);
	private ShakeDetector detector;
	private SoundPlayer soundPlayer;
	private Animation shakeAnimation;
	/**
	 * Volatile so a change made on one thread, such as a worker thread calling showError, is seen
	 * by the other.
	 */
	private volatile boolean loading;
	private ListPage shakeResult;
	private PhotoItem shakeItem;
	private int resultType;
	private int imageSize;
	private View hint, result, itemLayout, couponLayout, bannerLayout, linkLayout;
	private ImageView itemImage, couponIcon, couponImage, bannerImage, bannerIcon, linkImage;
	private TextView itemTitle, itemDescription, couponName, couponText, bannerTitle, bannerSummary, bannerDetail;

	/** Shows the card of the prize's type, then fills it. */
	private final Runnable renderTask = new Runnable() {
		public void run() {
			// Exactly one card is visible for type 11, 12, 18 or 19, and all four are hidden for
			// any other type. Visibility is set before the renderer fills the cards.
			itemLayout.setVisibility(resultType == 11 ? VISIBLE : GONE);
			couponLayout.setVisibility(resultType == 12 ? VISIBLE : GONE);
			bannerLayout.setVisibility(resultType == 18 ? VISIBLE : GONE);
			linkLayout.setVisibility(resultType == 19 ? VISIBLE : GONE);
			renderer.run();
		}
	};

	public CShakeView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ListItem item) {
		this.activity = activity;
		this.item = item;
		inflate(activity, R.layout.shake, this);
		hint = findViewById(R.id.shake_hint);
		result = findViewById(R.id.shake_result);
		itemLayout = findViewById(R.id.shake_item);
		itemImage = (ImageView) findViewById(R.id.shake_item_image);
		itemTitle = (TextView) findViewById(R.id.shake_item_title);
		itemDescription = (TextView) findViewById(R.id.shake_item_description);
		couponLayout = findViewById(R.id.shake_coupon);
		couponIcon = (ImageView) findViewById(R.id.shake_coupon_icon);
		couponName = (TextView) findViewById(R.id.shake_coupon_name);
		couponText = (TextView) findViewById(R.id.shake_coupon_text);
		couponImage = (ImageView) findViewById(R.id.shake_coupon_image);
		bannerLayout = findViewById(R.id.shake_banner);
		bannerImage = (ImageView) findViewById(R.id.shake_banner_image);
		bannerIcon = (ImageView) findViewById(R.id.shake_banner_icon);
		bannerTitle = (TextView) findViewById(R.id.shake_banner_title);
		bannerSummary = (TextView) findViewById(R.id.shake_banner_summary);
		bannerDetail = (TextView) findViewById(R.id.shake_banner_detail);
		linkLayout = findViewById(R.id.shake_link);
		linkImage = (ImageView) findViewById(R.id.shake_link_image);
		imageSize = DisplayUtils.dipToPx(activity, 80);
		soundPlayer = new SoundPlayer(activity);
		// Slides the view along x between 0 and 10 dp. With CycleInterpolator(3) over 600 ms it
		// swings out and back three times, one cycle per 200 ms, and ends where it began.
		shakeAnimation = new TranslateAnimation(0, DisplayUtils.dipToPx(activity, 10), 0, 0);
		shakeAnimation.setDuration(600);
		shakeAnimation.setInterpolator(new CycleInterpolator(3));
		// The detector is created here but not started; other code reaches it through
		// getShakeDetector.
		detector = new ShakeDetector(activity, new ShakeController(this));
		// These replace any handlers the activity held, so only this view reacts to its resume and
		// pause.
		activity.resumeHandler = new ShakeResetListener(this);
		activity.pauseHandler = new ShakeStopListener(this);
		new CShakeStarter(this).startShake();
	}

	/** The first shake: asks the server for a prize. */
	public void startShake() {
		// Set before the thread starts, so isAnimating reports true from this call until showError
		// or setLoading clears it.
		loading = true;
		new Thread(new ShakeRequestTask(this)).start();
	}

	/** A shake while a prize shows: asks for the next one, which takes its place. */
	public void restartShake() {
		// Takes the same path as startShake and does not check loading itself.
		startShake();
	}

	/** The prize could not be had: the error dialog (off the UI thread too). */
	public void showError() {
		loading = false;
		// Posted through the handler, so the dialog task runs on the thread that built the view.
		handler.post(new ShakeErrorDialogTask(this));
	}

	/**
	 * Listens to the accelerometer: a strong enough move is a shake, passed to the controller once
	 * until the detector is reset.
	 */
	public static class ShakeDetector implements SensorEventListener {
		/** About twice the earth's gravity. */
		private static final float THRESHOLD = 19.6f;
		private final SensorManager sensorManager;
		private final ShakeController controller;
		private boolean listening;
		private boolean shaken;

		ShakeDetector(Context context, ShakeController controller) {
			this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			this.controller = controller;
		}

		public void start() {
			Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (!listening && sensor != null) {
				// listening takes registerListener's result, so a refused registration leaves it
				// false and a later start tries again. An already listening detector is not
				// registered twice, and a device without an accelerometer never listens.
				listening = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
			}
		}

		public void stop() {
			// Unregisters this listener from every sensor but leaves shaken as it is, so a stopped
			// detector stays spent until reset.
			sensorManager.unregisterListener(this);
			listening = false;
		}

		/** Takes the next shake, listening again if it stopped. */
		public void reset() {
			// shaken is cleared first so the next strong reading counts; start then registers
			// again only if stop had been called.
			shaken = false;
			start();
		}

		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// Compares the length of the acceleration vector, gravity included, with THRESHOLD. At
			// rest it reads about 9.8 and stays below; a reading of (15, 10, 9) gives √406 ≈ 20.1,
			// which counts as a shake.
			if (!shaken && Math.sqrt(x * x + y * y + z * z) > THRESHOLD) {
				// Latches until reset, so one shake, which gives many strong readings in a row,
				// calls playShake once.
				shaken = true;
				controller.playShake();
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	/**
	 * Static accessors give other classes the view's state and child views; the child views are
	 * set once in init.
	 */
	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.detector;
	}

	public static SoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static Animation getShakeAnimation(CShakeView view) {
		return view.shakeAnimation;
	}

	/** A shake is on its way: asked and not yet shown. */
	public static boolean isAnimating(CShakeView view) {
		return view.loading;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static String getRequestParam(CShakeView view) {
		return view.item.actionParam;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static Handler getUiHandler(CShakeView view) {
		return view.handler;
	}

	public static Runnable getRenderTask(CShakeView view) {
		return view.renderTask;
	}

	public static ListPage getShakeResult(CShakeView view) {
		return view.shakeResult;
	}

	public static void setShakeResult(CShakeView view, ListPage result) {
		view.shakeResult = result;
	}

	public static PhotoItem getShakeItem(CShakeView view) {
		return view.shakeItem;
	}

	public static void setShakeItem(CShakeView view, PhotoItem item) {
		view.shakeItem = item;
		// resultType is taken from the item here, so setShakeItem must run before renderTask, and
		// the item and its content must be non-null.
		view.resultType = item.content.type;
	}

	public static int getResultType(CShakeView view) {
		return view.resultType;
	}

	public static View getHintView(CShakeView view) {
		return view.hint;
	}

	public static View getResultLayout(CShakeView view) {
		return view.result;
	}

	public static View getItemLayout(CShakeView view) {
		return view.itemLayout;
	}

	public static ImageView getItemImage(CShakeView view) {
		return view.itemImage;
	}

	public static TextView getItemTitle(CShakeView view) {
		return view.itemTitle;
	}

	public static TextView getItemDescription(CShakeView view) {
		return view.itemDescription;
	}

	public static View getCouponLayout(CShakeView view) {
		return view.couponLayout;
	}

	public static ImageView getCouponIcon(CShakeView view) {
		return view.couponIcon;
	}

	public static TextView getCouponName(CShakeView view) {
		return view.couponName;
	}

	public static TextView getCouponText(CShakeView view) {
		return view.couponText;
	}

	public static ImageView getCouponImage(CShakeView view) {
		return view.couponImage;
	}

	public static View getBannerLayout(CShakeView view) {
		return view.bannerLayout;
	}

	public static ImageView getBannerImage(CShakeView view) {
		return view.bannerImage;
	}

	public static ImageView getBannerIcon(CShakeView view) {
		return view.bannerIcon;
	}

	public static TextView getBannerTitle(CShakeView view) {
		return view.bannerTitle;
	}

	public static TextView getBannerSummary(CShakeView view) {
		return view.bannerSummary;
	}

	public static TextView getBannerDetail(CShakeView view) {
		return view.bannerDetail;
	}

	public static View getLinkLayout(CShakeView view) {
		return view.linkLayout;
	}

	public static ImageView getLinkImage(CShakeView view) {
		return view.linkImage;
	}
}
