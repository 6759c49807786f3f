package cn.zhui.client2821106;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/**
 * Drives the app on Robolectric as a user would: starts activities that the app starts, taps views by
 * their text, types, goes back, and prints what is shown. Used by ./start and by the tests.
 */
public class AppDriver {
	/**
	 * stack and requestCodes run in parallel: entry i of each belongs to the same activity. A
	 * request code of -1 means no result is expected.
	 */
	private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final ArrayList<Integer> requestCodes = new ArrayList<>();
	/**
	 * Toasts and notifications already printed by screen(), so each is printed once.
	 */
	private int toastsSeen;
	private final ArrayList<String> outsideIntents = new ArrayList<>();
	private int noticesSeen;
	private final HashMap<String, ServiceController<? extends Service>> services = new HashMap<>();

	public static String baseUrl() {
		return RuntimeEnvironment.getApplication().getString(R.string.server_url);
	}

	/** Launches the launcher activity and lets the app settle. */
	public AppDriver launch() {
		// Media durations are worked out from the server's WAV files.
		ShadowMediaPlayer.setMediaInfoProvider(AppDriver::mediaInfo);
		// The emulated device stands here: its location service reports this place.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.2304);
		here.setLongitude(121.4737);
		here.setAccuracy(30);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		// The accelerometer is added only once, so restart() does not add a second one.
		if (sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		}
		launch(new Intent(RuntimeEnvironment.getApplication(), main.class), -1);
		settle();
		return this;
	}

	private void launch(Intent intent, int requestCode) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// With CLEAR_TOP the stack is popped down to an activity of the same type, which is
			// kept with no new intent. If none is left, a fresh one starts.
			if (!stack.isEmpty() && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
				while (!stack.isEmpty() && top().getClass() != type) {
					pop();
				}
				if (!stack.isEmpty()) {
					return;
				}
			}
			Activity below = stack.isEmpty() ? null : top();
			stack.add(Robolectric.buildActivity(type, intent).setup());
			requestCodes.add(requestCode);
			// The activity below is only marked finishing here. settle drops it when it is on top
			// again.
			if (below != null && (below.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0) {
				below.finish();
			}
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private void pop() {
		ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
		int requestCode = requestCodes.remove(requestCodes.size() - 1);
		Activity done = controller.get();
		controller.pause().stop().destroy();
		if (requestCode >= 0 && !stack.isEmpty()) {
			try {
				// onActivityResult is protected, hence the reflection. It runs before the resume
				// below, as on a device.
				Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
				result.setAccessible(true);
				result.invoke(top(), requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).resume();
		}
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Runs the main looper while background threads work, until the screen stays the same; starts what the app started, drops what it finished. */
	public void settle() {
		String last = "";
		// At most 60 rounds of 250 ms looper time (15 s in all). The loop stops after 6 unchanged
		// rounds in a row.
		for (int i = 0, same = 0; i < 60 && same < 6; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			try {
				// Real time for background threads, which the looper's idle does not advance.
				Thread.sleep(40);
			} catch (InterruptedException e) {
				return;
			}
			ShadowActivity.IntentForResult next;
			while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
				if (next.intent.getComponent() != null) {
					launch(next.intent, next.requestCode);
				} else {
					// An intent without a component leaves the app. It is only recorded, to be
					// printed by screen().
					outsideIntents.add(next.intent.getAction() + " " + next.intent.getData());
				}
			}
			while (!stack.isEmpty() && top().isFinishing()) {
				pop();
			}
			runServices();
			String now = stack.size() + " " + notices().size() + (stack.isEmpty() ? "" : look(top().getWindow().getDecorView())) + (dialog() == null ? "" : look(dialog().getWindow().getDecorView()));
			// A round counts as unchanged only with no progress dialog shown and no thread waiting
			// for the server.
			same = now.equals(last) && !(dialog() instanceof android.app.ProgressDialog) && !fetching() ? same + 1 : 0;
			last = now;
		}
	}

	/** Whether a thread of the app waits for the server's answer. */
	private static boolean fetching() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				// Any thread with an HttpClient frame counts as waiting, whatever the frame is
				// doing.
				if (frame.getClassName().equals("unnamed.HttpClient")) {
					return true;
				}
			}
		}
		return false;
	}

	private static String look(View view) {
		StringBuilder out = new StringBuilder();
		tree(view, 0, out);
		return out.toString();
	}

	/** Starts and stops the services that the app started and stopped. */
	private void runServices() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
			ServiceController<? extends Service> stopped = services.remove(intent.getComponent().getClassName());
			if (stopped != null) {
				stopped.destroy();
			}
		}
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			if (!services.containsKey(name)) {
				try {
					services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
			services.get(name).startCommand(0, 1);
		}
	}

	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private View root() {
		Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	/** The first shown view whose text or id name is the given one, dialog first. */
	public View find(String text) {
		View found = find(root(), text);
		// Pass 0 scrolls each list down to its end, then back to the top. Pass 1 scrolls down
		// again, so views above the starting position are found too.
		for (int pass = 0; found == null && pass < 2; pass++) {
			while (found == null && scroll(root(), true)) {
				found = find(root(), text);
			}
			if (found == null && pass == 0 && scroll(root(), false)) {
				found = find(root(), text);
			}
		}
		// As a last try, views under the dialog are searched.
		if (found == null && dialog() != null) {
			found = find(top().getWindow().getDecorView(), text);
		}
		if (found == null) {
			throw new AssertionError("no view shows " + text + "\n" + screen());
		}
		return found;
	}

	/** Scrolls the first list that can go down by a screen, or back to its top; false when none can. */
	private static boolean scroll(View view, boolean down) {
		if (view instanceof android.widget.AbsListView && view.isShown()) {
			android.widget.AbsListView list = (android.widget.AbsListView) view;
			if (down ? list.getLastVisiblePosition() < list.getCount() - 1 : list.getFirstVisiblePosition() > 0) {
				list.setSelection(down ? list.getLastVisiblePosition() + 1 : 0);
				// Lays the list out again at its own size, so the rows for the new position exist
				// before the next search.
				list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
				list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
				return true;
			}
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (scroll(((ViewGroup) view).getChildAt(i), down)) {
				return true;
			}
		}
		return false;
	}

	private View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		// A view matches by its text, its hint, its id name or its class's simple name.
		if (view instanceof TextView && (text.equals(String.valueOf(((TextView) view).getText())) || text.equals(String.valueOf(((TextView) view).getHint())))
				|| text.equals(idName(view)) || text.equals(view.getClass().getSimpleName())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static java.util.List<Notification> notices() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Clicks the view that shows the text: the view or its clickable parent, or the list row it is in; else opens the notification with that text. */
	public AppDriver tap(String text) {
		for (Notification notice : notices()) {
			// A notification is opened only when no shown view has the same text.
			if (text.equals(String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TEXT))) && find(root(), text) == null) {
				try {
					notice.contentIntent.send();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				settle();
				return this;
			}
		}
		View view = find(text);
		// An adapter view found by its id is tapped on its selected row.
		if (view instanceof AdapterView && ((AdapterView<?>) view).getSelectedView() != null) {
			view = ((AdapterView<?>) view).getSelectedView();
		}
		// Climbs to the first ancestor with a click listener, or to a checkable button. A row of
		// an adapter view gets an item click instead.
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.hasOnClickListeners() || v instanceof CompoundButton) {
				v.performClick();
				break;
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				break;
			}
		}
		settle();
		return this;
	}

	/** Touches the screen on the view that shows the text (or its class): down, moved dy pixels down, and up. */
	public AppDriver drag(String text, int dy) {
		View view = find(text);
		View window = view.getWidth() > 0 ? view.getRootView() : view; // a web view has no size here: touch it itself
		long now = SystemClock.uptimeMillis();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		if (dy != 0) {
			window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
		settle();
		return this;
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Shakes the device: a strong move of the accelerometer, to the listeners that the app registered; waits for the threads that it started. */
	public AppDriver shake() throws InterruptedException {
		// Threads started by the sensor listeners are joined, for up to 10 s each.
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {20f, 15f, 9.8f}).setTimestamp(System.nanoTime()).build());
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread)) {
				thread.join(10000);
			}
		}
		settle();
		return this;
	}

	/** Lets the seconds pass on the app's clock and the real one, as a user who waits. */
	public AppDriver idle(int seconds) throws InterruptedException {
		// Steps of 100 ms, real and looper time together: 3 seconds gives 30 steps.
		for (int i = 0; i < seconds * 10; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		settle();
		return this;
	}

	public AppDriver type(String id, String value) {
		((EditText) find(id)).setText(value);
		settle();
		return this;
	}

	/** Scrolls the list or grid with the id name to its last row. */
	public AppDriver scroll(String id) {
		AbsListView list = (AbsListView) find(id);
		list.setSelection(list.getCount() - 1);
		settle();
		return this;
	}

	/**
	 * Flings the gallery with the id name to the left, as a finger's swipe does. The fling reposts
	 * itself at once until its time is up, which no time passing in the looper's idle lets happen,
	 * so it runs here a frame at a time.
	 */
	public AppDriver swipe(String id) {
		((android.widget.Gallery) find(id)).onFling(null, null, -1000, 0);
		// At most 300 frames of 16 ms, about 4.8 s.
		for (int i = 0; i < 300 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			android.os.SystemClock.sleep(16);
		}
		settle();
		return this;
	}

	/** Sends the keyboard's action (search, go, done...) of the text field, as its user would. */
	public AppDriver enter(String id) {
		TextView field = (TextView) find(id);
		field.requestFocus();
		shadowOf(top()).setCurrentFocus(field);
		// Only the action bits of the IME options are sent.
		field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
		settle();
		return this;
	}

	public AppDriver back() {
		Dialog dialog = dialog();
		if (dialog != null) {
			dialog.onBackPressed();
		} else {
			// Both key down and key up are sent, as a real press gives.
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		settle();
		return this;
	}

	public AppDriver menu(String title) {
		RoboMenu menu = new RoboMenu(top());
		// The menu is built anew on each call, from the top activity's current state.
		top().onCreateOptionsMenu(menu);
		top().onPrepareOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.equals(String.valueOf(item.getTitle()))) {
				((RoboMenuItem) item).click();
				// The item's own click runs first, then the activity's handler, as a real
				// selection calls both.
				top().onOptionsItemSelected(item);
				settle();
				return this;
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	/**
	 * Follows the link with the text (an image as the screen prints it) in the shown web view as its engine would: asks the page's client,
	 * then shows the page or hands a file to the download listener.
	 */
	public AppDriver link(String text) throws Exception {
		WebView web = (WebView) find(top().getWindow().getDecorView(), WebView.class);
		ShadowWebView shadow = shadowOf(web);
		Matcher link = Pattern.compile("<a href=\"([^\"]*)\"[^>]*>(.*?)</a>").matcher(page(web));
		String url = null;
		while (url == null && link.find()) {
			// Link text is compared after images become "[image src]", tags are stripped and the
			// result is trimmed. The first link that matches wins.
			url = link.group(2).replaceAll("<img [^>]*src=\"([^\"]*)\"[^>]*>", "[image $1]").replaceAll("<[^>]*>", "").trim()
					.equals(text) ? link.group(1) : null;
		}
		if (url == null) {
			throw new AssertionError("no link " + text + "\n" + screen());
		}
		WebViewClient client = shadow.getWebViewClient();
		// When the client takes the url over, nothing is loaded here.
		if (client == null || !client.shouldOverrideUrlLoading(web, url)) {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			String type = String.valueOf(connection.getContentType());
			// HTML and images are shown. Other types go to the download listener, or are shown
			// when there is none.
			if (type.startsWith("text/html") || type.startsWith("image/") || shadow.getDownloadListener() == null) {
				web.loadUrl(url);
				if (client != null) {
					// The client's callbacks are called here, so the app sees the page finish.
					client.doUpdateVisitedHistory(web, url, false);
					client.onPageFinished(web, url);
				}
			} else {
				shadow.getDownloadListener().onDownloadStart(url, "", "", type, connection.getContentLengthLong());
			}
			connection.disconnect();
		}
		settle();
		return this;
	}

	private static View find(View view, Class<?> type) {
		if (type.isInstance(view) && view.isShown()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The HTML that the web view shows: the data it was given last, or the page at its address. */
	private static String page(WebView web) throws Exception {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
		// The last loaded data wins when the address is null, empty or the data's base url.
		if (data != null && (web.getUrl() == null || web.getUrl().equals("") || web.getUrl().equals(data.baseUrl))) {
			return data.data;
		}
		if (web.getUrl() == null) {
			return "";
		}
		URLConnection connection = new URL(web.getUrl()).openConnection();
		return String.valueOf(connection.getContentType()).startsWith("text/")
				? new String(Server.readAll(connection.getInputStream()), "UTF-8") : "[" + connection.getContentType() + "]";
	}

	/** The media player's view of the server's media: a WAV file lasts its data length over its byte rate. */
	private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
		try {
			Field field = DataSource.class.getDeclaredField("dataSource");
			field.setAccessible(true);
			byte[] wav = Server.readAll(new URL((String) field.get(source)).openStream());
			// The byte rate is read little-endian from bytes 28 to 30. Duration in ms = (length −
			// 44) × 1000 / byteRate; for example, 88,244 bytes at 88,200 B/s gives 1000 ms.
			int byteRate = wav[28] & 0xff | (wav[29] & 0xff) << 8 | (wav[30] & 0xff) << 16;
			return new ShadowMediaPlayer.MediaInfo((int) ((wav.length - 44) * 1000L / byteRate), 200);
		} catch (Exception e) {
			// Any failure gives null.
			return null;
		}
	}

	/** Closes every screen and launches the launcher again; stored preferences stay. */
	public AppDriver restart() {
		while (!stack.isEmpty()) {
			// Each activity is finished before it is popped, so it leaves like one that closed
			// itself.
			top().finish();
			pop();
		}
		return launch();
	}

	public AppDriver serverStop() {
		Server.stop();
		return this;
	}

	public AppDriver serverStart() throws Exception {
		Server.start(baseUrl());
		return this;
	}

	private static String idName(View view) {
		try {
			// Views without a positive id, or whose id has no resource name, give null.
			return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** The current activity, its shown views as an indented tree, any dialog and new toasts. */
	public String screen() {
		StringBuilder out = new StringBuilder("activity: " + (top() == null ? "none" : top().getClass().getSimpleName()) + "\n");
		if (top() != null) {
			tree(top().getWindow().getDecorView(), 0, out);
		}
		Dialog dialog = dialog();
		if (dialog != null) {
			out.append("dialog:\n");
			tree(dialog.getWindow().getDecorView(), 1, out);
		}
		for (String intent : outsideIntents) {
			out.append("started outside the app: ").append(intent).append("\n");
		}
		// Outside intents are printed once, then forgotten.
		outsideIntents.clear();
		for (; noticesSeen < notices().size(); noticesSeen++) {
			out.append("notification: ").append(notices().get(noticesSeen).extras.getCharSequence(Notification.EXTRA_TEXT)).append("\n");
		}
		for (; toastsSeen < ShadowToast.shownToastCount(); toastsSeen++) {
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
		}
		return out.toString();
	}

	private static void tree(View view, int depth, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = idName(view);
		// A layout without an id prints no line and does not indent its children; a web view
		// always prints.
		boolean plain = view instanceof ViewGroup && id == null && !(view instanceof WebView);
		if (!plain) {
			out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
			if (id != null) {
				out.append(" #").append(id);
			}
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				out.append(" \"").append(((TextView) view).getText()).append("\"");
			}
			if (view instanceof WebView) {
				try {
					out.append(" url=").append(((WebView) view).getUrl()).append(" page: ")
							.append(page((WebView) view).replaceAll("<img [^>]*src=\"([^\"]*)\"[^>]*>", "[image $1]").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
				} catch (Exception e) {
					out.append(" page: ").append(e);
				}
			}
			if (view instanceof SeekBar) {
				out.append(" ").append(((SeekBar) view).getProgress()).append("/").append(((SeekBar) view).getMax());
			}
			if (view instanceof CompoundButton) {
				out.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
			}
			if (view.isSelected() && view.getParent() instanceof AdapterView) {
				out.append(" (selected)");
			}
			out.append("\n");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				tree(group.getChildAt(i), plain ? depth : depth + 1, out);
			}
		}
	}
}
