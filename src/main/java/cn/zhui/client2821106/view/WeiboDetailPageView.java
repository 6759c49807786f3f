/*
 * Shows a post's HTML and a list of its replies. init either starts the page load on a worker
 * thread or renders the given page. renderHtml runs on the view's handler, puts a fresh adapter
 * holding only a load-more row on the list and calls loadMore for the first reply page. loadMore
 * records which list asked, 1 or 2, and runs the shared list runnable on a new thread, and a tap
 * on a load-more row does the same. The static accessors expose the request, page numbers,
 * adapters and results to the helper classes built with this view.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;

import java.util.ArrayList;

import unnamed.CommentItem;
import unnamed.CommentListResult;
import unnamed.HtmlLoadRunnable;
import unnamed.HtmlPage;
import unnamed.ItemMenuClickListener;
import unnamed.ListItem;
import unnamed.WeiboListLoadRunnable;
import unnamed.LoadMoreItem;
import unnamed.LoadingDialog;
import unnamed.StatusResult;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboDetailReloadCallback;

/**
 * The page of a post: its HTML, and its replies a page at a time, the last row loading the next page.
 */
public class WeiboDetailPageView extends LinearLayout implements AdapterView.OnItemClickListener {
	/**
	 * Bound to the looper of the thread that constructs the view; renderHtml posts its work here.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ListItem request;
	private HtmlPage response;
	private CommentListResult listResponse;
	private boolean loading;
	private LoadingDialog loadingDialog;
	private HtmlLoadRunnable loadRunnable;
	private WeiboListLoadRunnable listLoadRunnable;
	/**
	 * 1 or 2 as set by loadMore; read through getLoadType.
	 */
	private int loadType = 1;
	/**
	 * Reply page numbers start at 1; renderHtml resets pageOne, while pageTwo only changes through
	 * setSecondaryPage.
	 */
	private int pageOne = 1;
	private int pageTwo = 1;
	private ReplyAdapter primaryAdapter;
	/**
	 * Created once; onItemClick tells the lists apart by adapter identity.
	 */
	private final ReplyAdapter secondaryAdapter = new ReplyAdapter();
	private final TextView htmlView;
	private final ListView listView;

	public WeiboDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.weibo_detail, this);
		htmlView = (TextView) findViewById(R.id.html_text);
		listView = (ListView) findViewById(R.id.reply_list);
		listView.setOnItemClickListener(this);
	}

	/** Shows the page loaded for the item, or loads it when there is none; the title bar's button reloads it. */
	public void init(BaseActivity activity, ListItem item, HtmlPage page) {
		this.activity = activity;
		request = item;
		response = page;
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new HtmlLoadRunnable(this);
		listLoadRunnable = new WeiboListLoadRunnable(this);
		activity.actionHandler = new WeiboDetailReloadCallback(this);
		activity.resumeHandler = new WeiboDetailRefreshCallback(this);
		// A page passed in is shown as is; with none the load starts and the dialog shows.
		if (page == null) {
			startLoad(this, activity);
		} else {
			renderHtml(this, activity, page.content.html);
		}
	}

	public static void startLoad(WeiboDetailPageView view, BaseActivity activity) {
		view.loadingDialog.show();
		// The same runnable instance runs on a new thread for every load.
		new Thread(view.loadRunnable).start();
	}

	/** Shows the post's HTML on the UI thread, then loads the first page of its replies. */
	public static void renderHtml(WeiboDetailPageView view, BaseActivity activity, String html) {
		view.handler.post(() -> {
			// Inside the posted block, so the widget calls happen on the handler's thread even
			// when a worker calls renderHtml.
			view.htmlView.setText(Html.fromHtml(html));
			// Each render replaces the primary adapter, dropping earlier replies; it starts with
			// only the load-more row.
			view.primaryAdapter = new ReplyAdapter();
			view.primaryAdapter.items.add(new LoadMoreItem(activity.getString(R.string.load_more)));
			view.listView.setAdapter(view.primaryAdapter);
			view.pageOne = 1;
			// Runs before any reply is loaded, as type 1, the primary list.
			view.loadMore(1);
		});
	}

	private void loadMore(int type) {
		// Stored before the thread starts, so getLoadType already reports it when the thread runs.
		loadType = type;
		loadingDialog.show();
		new Thread(listLoadRunnable).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
		// Only a load-more row reacts; its type is 2 when the list shows the secondary adapter and
		// 1 otherwise.
		if (parent.getItemAtPosition(position) instanceof LoadMoreItem) {
			loadMore(parent.getAdapter() == secondaryAdapter ? 2 : 1);
		}
	}

	/** Shows a failed load's message with its actions, and a retry unless the server forbids it. */
	public void showPage(BaseActivity activity, StatusResult status) {
		// Clears the loading flag and the dialog before the choices show.
		loading = false;
		loadingDialog.dismiss();
		CharSequence[] labels = status.choices(activity);
		// The listener gets the same labels array, so a clicked position can be matched to its
		// label.
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(labels, new ItemMenuClickListener(this, status, activity, labels)).show();
	}

	/** Sets the list's height to that of all its rows, as it lies in a scrolling page. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		int height = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Each row is a new view from the adapter, measured no wider than the list; before
			// layout that width is 0.
			row.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
			// A divider is counted after every row: three rows of 100 px with a 2 px divider give
			// 306.
			height += row.getMeasuredHeight() + list.getDividerHeight();
		}
		list.getLayoutParams().height = height;
		list.requestLayout();
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) { return view.activity; }
	public static Handler getHandler(WeiboDetailPageView view) { return view.handler; }
	public static ListItem getRequest(WeiboDetailPageView view) { return view.request; }
	public static HtmlPage getResponse(WeiboDetailPageView view) { return view.response; }
	public static void setHtml(WeiboDetailPageView view, HtmlPage page) { view.response = page; }
	public static boolean isLoading(WeiboDetailPageView view) { return view.loading; }
	public static void setLoading(WeiboDetailPageView view, boolean loading) { view.loading = loading; }
	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) { return view.loadingDialog; }
	public static HtmlLoadRunnable getLoadRunnable(WeiboDetailPageView view) { return view.loadRunnable; }
	public static HtmlLoadRunnable createLoadTask(WeiboDetailPageView view) { return new HtmlLoadRunnable(view); }
	public static String getItemId(WeiboDetailPageView view) { return view.request.zid; }
	public static int getLoadType(WeiboDetailPageView view) { return view.loadType; }
	public static int getPageOne(WeiboDetailPageView view) { return view.pageOne; }
	public static int getPageTwo(WeiboDetailPageView view) { return view.pageTwo; }
	public static void setPrimaryPage(WeiboDetailPageView view, int page) { view.pageOne = page; }
	public static void setSecondaryPage(WeiboDetailPageView view, int page) { view.pageTwo = page; }
	public static CommentListResult getListResponse(WeiboDetailPageView view) { return view.listResponse; }
	public static void setListResult(WeiboDetailPageView view, CommentListResult result) { view.listResponse = result; }
	public static ReplyAdapter getPrimaryAdapter(WeiboDetailPageView view) { return view.primaryAdapter; }
	public static ReplyAdapter getSecondaryAdapter(WeiboDetailPageView view) { return view.secondaryAdapter; }
	public static ListView getListView(WeiboDetailPageView view) { return view.listView; }

	/** The rows of replies, the last one possibly the row that loads more. */
	public static class ReplyAdapter extends BaseAdapter {
		public final ArrayList items = new ArrayList();

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are cast to TextView, which holds since this method creates only
			// TextViews.
			TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
			row.setPadding(16, 16, 16, 16);
			Object item = items.get(position);
			// A CommentItem reads as name (time): text; any other item is cast to LoadMoreItem, so
			// a different type throws ClassCastException.
			row.setText(item instanceof CommentItem ? ((CommentItem) item).name + " (" + ((CommentItem) item).time + "): "
					+ ((CommentItem) item).text : ((LoadMoreItem) item).text);
			return row;
		}
	}
}
