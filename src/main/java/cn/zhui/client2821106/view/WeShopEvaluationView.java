/*
 * Builds the evaluation form and hands its widgets and lists to separate listener and handler
 * objects through static accessors that take the view as their first argument. setup inflates the
 * layout, attaches the text watcher, photo picker and submit listeners, sets the activity's result
 * and resume handlers, and scans two storage folders for pictures. The widget fields and the
 * activity stay null until setup runs, so any accessor that reaches them needs setup to have run
 * first.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionNavigator;
import unnamed.CharCountWatcher;
import unnamed.EvaluationRefreshListener;
import unnamed.ListItem;
import unnamed.PicGridAdapter;
import unnamed.PicResultHandler;
import unnamed.PickPhotoClickListener;
import unnamed.SubmitClickListener;

/**
 * The evaluation of an order's products: a rating, a text with the count of characters left, and
 * photos picked from the device's folders and uploaded as they are picked; submit sends them.
 */
public class WeShopEvaluationView extends RelativeLayout {
	/**
	 * Bound to the looper of the thread that constructs the view; getHandler hands it out.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ListItem actionItem;
	private EditText inputView;
	private TextView charCountView;
	private RatingBar ratingBar;
	private View emptyView;
	private GridView picListView;
	private View addPicLayout;
	private PicGridAdapter picAdapter;
	/**
	 * Not final: setPicList swaps in a new list, and getPicList and getSelectedPics both return
	 * whichever list is current.
	 */
	private ArrayList selectedPics = new ArrayList();
	/**
	 * isContentValid counts this list, not the selected pictures, so an upload result is what lets
	 * an evaluation without text pass.
	 */
	private final ArrayList uploadResults = new ArrayList();
	/** The folders of the device that hold pictures. */
	private final ArrayList coverInfos = new ArrayList();

	public WeShopEvaluationView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ListItem item) {
		this.activity = activity;
		actionItem = item;
		inflate(activity, R.layout.weshop_evaluation, this);
		inputView = (EditText) findViewById(R.id.evaluation_text);
		charCountView = (TextView) findViewById(R.id.evaluation_count);
		ratingBar = (RatingBar) findViewById(R.id.evaluation_rating);
		emptyView = findViewById(R.id.evaluation_add_photos);
		picListView = (GridView) findViewById(R.id.evaluation_pics);
		addPicLayout = findViewById(R.id.evaluation_bottom);
		inputView.addTextChangedListener(new CharCountWatcher(this));
		// Setting text after the watcher is attached makes the watcher run once, so the count view
		// is filled before any typing.
		inputView.setText("");
		emptyView.setOnClickListener(new PickPhotoClickListener(this));
		findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this, item));
		// These assignments replace whatever result and resume handlers the activity held before.
		activity.resultHandler = new PicResultHandler(this);
		activity.resumeHandler = new EvaluationRefreshListener(this);
		// In each of DCIM and Pictures only the direct entries are checked, and the folder's path
		// is added once, at its first picture; e.g. DCIM holding notes.txt and a.jpg adds the DCIM
		// path when a.jpg is reached. listFiles gives null for a folder that is absent or
		// unreadable, which the loop guard treats as empty.
		for (String name : new String[] { Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES }) {
			File[] files = new File(Environment.getExternalStorageDirectory(), name).listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				if (isPicture(files[i])) {
					coverInfos.add(files[i].getParent());
					break;
				}
			}
		}
	}

	/** Whether the file is a picture that can be picked. */
	public static boolean isPicture(File file) {
		// Lower-casing makes the extension test ignore case, so PHOTO.JPG passes, while a folder
		// named x.png fails the isFile test.
		String name = file.getName().toLowerCase();
		return file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"));
	}

	public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
		ActionNavigator.showError(activity, message, null);
	}

	/** There is a text, or a picture that stands for it. */
	public static boolean isContentValid(WeShopEvaluationView view) {
		// Trimming treats whitespace-only text as empty: two spaces with no upload result gives
		// false, and empty text with one upload result gives true.
		return view.inputView.getText().toString().trim().length() > 0 || view.uploadResults.size() > 0;
	}

	/** The action's parameters (the order and its product) with the rating. */
	public static String getQueryParams(WeShopEvaluationView view) {
		// The cast drops the fraction, so 3.5 stars gives Score=3; with actionParam a=1 the result
		// is a=1&Score=3.
		return view.actionItem.actionParam + "&Score=" + (int) view.ratingBar.getRating();
	}

	public static String getPicPath(WeShopEvaluationView view, String path) {
		return path;
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.handler;
	}

	public static EditText getInputView(WeShopEvaluationView view) {
		return view.inputView;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static TextView getCharCountView(WeShopEvaluationView view) {
		return view.charCountView;
	}

	public static View getEmptyView(WeShopEvaluationView view) {
		return view.emptyView;
	}

	public static GridView getPicListView(WeShopEvaluationView view) {
		return view.picListView;
	}

	public static View getAddPicLayout(WeShopEvaluationView view) {
		return view.addPicLayout;
	}

	public static PicGridAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static PicGridAdapter getAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView view, PicGridAdapter adapter) {
		view.picAdapter = adapter;
	}

	public static ArrayList getPicList(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	/** Holds the pictures, and shows them when the grid shows. */
	public static void setPicList(WeShopEvaluationView view, ArrayList pics) {
		// Only the field's reference changes, so a list fetched earlier through getPicList still
		// points at the old list.
		view.selectedPics = pics;
		// The adapter is null until setPicAdapter runs, so the notify is skipped before then.
		if (view.picAdapter != null) {
			view.picAdapter.notifyDataSetChanged();
		}
	}

	public static ArrayList getUploadResults(WeShopEvaluationView view) {
		return view.uploadResults;
	}

	public static ArrayList getCoverInfos(WeShopEvaluationView view) {
		return view.coverInfos;
	}
}
