/*
 * Lists the comments for one item page by page, and lets the user send a comment or switch to
 * their own comments only. The constructor wires everything and ends with loadComments, which
 * resets to page 1 and starts a load thread. Loads, sends and the toggle each run a task object on
 * a new thread, and results reach the views through the handler created with this view. The
 * refreshing flag is true for a first-page load and false for a further page. The tasks read and
 * write the page counters, the reply target and the flags through the static accessors.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.MyListView;
import unnamed.ActionCallback;
import unnamed.CommentAdapter;
import unnamed.CommentDismissClickListener;
import unnamed.SelfOnlyToggleTask;
import unnamed.CommentListResult;
import unnamed.CommentListUpdateTask;
import unnamed.CommentLoadTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentSendTask;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.WeShopCommentRefreshTask;

/**
 * The comments of an item (its ActionParam names it), newest first, 20 a page: reply to one, send
 * one, delete one's own; the list of action type 222 counts approvals instead of offering replies.
 * The toggle shows only the user's own comments, or all again; Refresh reloads the first page.
 */
public class WeShopCommentListView extends LinearLayout {
	private final Handler handler = new Handler();
	private final BaseActivity activity;
	private final ListItem listItem;
	private final String baseUrl;
	/**
	 * Final and handed to the adapter at construction. There is no setter, so the shown comments
	 * always live in this same list.
	 */
	private final ArrayList comments = new ArrayList();
	private final MyListView listView;
	private final View moreView;
	private final EditText inputField;
	private final ImageView toggleIcon;
	private final LoadingDialog progressDialog;
	private CommentAdapter adapter;
	private CommentListResult result;
	/**
	 * Starts at 1. Each More click adds one before its load thread starts, so the load task reads
	 * the page to fetch from here.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	private boolean loading;
	private boolean refreshing;
	private boolean selfOnly;
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(BaseActivity activity, ListItem item) {
		super(activity);
		this.activity = activity;
		listItem = item;
		baseUrl = item.actionParam;
		inflate(activity, R.layout.weshop_comment_list, this);
		// -1 is MATCH_PARENT for both width and height.
		setLayoutParams(new LayoutParams(-1, -1));
		listView = (MyListView) findViewById(R.id.comment_list);
		moreView = findViewById(R.id.comment_more);
		inputField = (EditText) findViewById(R.id.comment_input);
		toggleIcon = (ImageView) findViewById(R.id.comment_toggle);
		progressDialog = LoadingDialog.create(activity);
		adapter = new CommentAdapter(this, activity, null, comments);
		listView.setAdapter(adapter);
		moreView.setOnClickListener(v -> {
			// Both checks keep a second click from starting a second load or fetching past the
			// last page. The counter rises before the thread starts, so the task sees the new page
			// number.
			if (!loading && !listView.lastPage) {
				currentPage++;
				refreshing = false;
				new Thread(new CommentLoadTask(this)).start();
			}
		});
		findViewById(R.id.comment_send).setOnClickListener(v -> new Thread(new CommentSendTask(this)).start());
		toggleIcon.setOnClickListener(v -> {
			progressDialog.show();
			new Thread(new SelfOnlyToggleTask(this)).start();
		});
		activity.refreshHandler = () -> {
			// For action type 222 the refresh runs its task on a new thread. Otherwise a refresh
			// task is posted and runs on the handler's thread.
			if (listItem.actionType == 222) {
				new Thread(new CommentRefreshTask(this)).start();
			} else {
				handler.post(new WeShopCommentRefreshTask(this));
			}
		};
		loadComments(this);
	}

	/** Loads the first page anew, replacing the shown comments. */
	public static void loadComments(WeShopCommentListView view) {
		// Page and flag are set before the thread starts, so the task reads page 1 and a
		// refreshing load.
		view.currentPage = 1;
		view.refreshing = true;
		new Thread(new CommentLoadTask(view)).start();
	}

	/** Shows the loaded page on the UI thread. */
	public static void updateCommentList(WeShopCommentListView view) {
		view.handler.post(new CommentListUpdateTask(view));
	}

	public static void showMessage(WeShopCommentListView view, Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.alert_ok, new CommentDismissClickListener(view)).show();
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
		// The flag changes at once on the calling thread, but the More view's visibility is
		// posted, so it changes on the handler's thread. The view is hidden when the list reports
		// its last page and shown otherwise.
		view.handler.post(() -> view.moreView.setVisibility(view.listView.lastPage ? GONE : VISIBLE));
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static CommentAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		view.adapter = adapter;
	}

	public static ActionCallback getAdapterCallback(WeShopCommentListView view) {
		return null;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.baseUrl;
	}

	public static CommentListResult getCommentListResult(WeShopCommentListView view) {
		return view.result;
	}

	public static void setCommentListResult(WeShopCommentListView view, CommentListResult result) {
		view.result = result;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static int getCurrentPage(WeShopCommentListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopCommentListView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int count) {
		view.pageCount = count;
	}

	/**
	 * Reads the same pageCount field as getPageCount. setTotalPages likewise writes that one
	 * field.
	 */
	public static int getTotalPages(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setTotalPages(WeShopCommentListView view, int count) {
		view.pageCount = count;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	/**
	 * Returns the same handler as getHandler.
	 */
	public static Handler getUiHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static EditText getInputField(WeShopCommentListView view) {
		return view.inputField;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		// Looked up from the activity on each call.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static ListItem getListItem(WeShopCommentListView view) {
		return view.listItem;
	}

	/** The item whose ActionParam the loads read: the toggle adds the own-comments filter to it. */
	public static ListItem getPageInfo(WeShopCommentListView view) {
		return view.listItem;
	}

	public static MyListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	/**
	 * Returns the list view itself, which carries the paging state such as lastPage.
	 */
	public static MyListView getPagingState(WeShopCommentListView view) {
		return view.listView;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	/**
	 * Reads the same selfOnly field as isSelfOnly.
	 */
	public static boolean isToggled(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	public static ImageView getToggleIcon(WeShopCommentListView view) {
		return view.toggleIcon;
	}
}
