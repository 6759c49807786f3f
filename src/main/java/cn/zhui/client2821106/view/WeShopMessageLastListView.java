/*
 * Shows one row per contact from a list of message items and opens the tapped row's action. The
 * layout is a vertical column with a progress bar above a full-size list. bind stores the activity
 * and the loaded response, then posts a MessageListRefresher to the activity's handler, which is
 * given only this view. The static accessors give outside classes the view's fields.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import unnamed.ActionCallback;
import unnamed.ActionNavigator;
import unnamed.ItemResponse;
import unnamed.MessageItem;
import unnamed.MessageListAdapter;
import unnamed.MessageListRefresher;

/**
 * The user's last message with each contact; a contact opens the history with him.
 */
public class WeShopMessageLastListView extends LinearLayout {
	/**
	 * Rows are clicked by position into this list, so it must stay in step with the adapter's
	 * rows.
	 */
	private final ArrayList messages = new ArrayList();
	private final ListView listView;
	private final ProgressBar loadingView;
	private BaseActivity activity;
	private ItemResponse result;
	private MessageListAdapter adapter;

	public WeShopMessageLastListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// -1 is MATCH_PARENT, so the view fills its parent both ways.
		setLayoutParams(new LayoutParams(-1, -1));
		loadingView = new ProgressBar(context);
		addView(loadingView);
		listView = new ListView(context);
		addView(listView, new LayoutParams(-1, -1));
		// activity is read when the row is tapped, so it is null until bind has run; the element
		// at the position must be a MessageItem or the cast throws.
		listView.setOnItemClickListener((AdapterView<?> parent, View row, int position, long id) ->
				ActionNavigator.open(activity, ((MessageItem) messages.get(position)).action, null));
	}

	/** Shows the loaded page. */
	public void bind(BaseActivity activity, ItemResponse result) {
		this.activity = activity;
		this.result = result;
		// The refresher receives only this view, so activity and result must be stored before it
		// is posted.
		activity.handler.post(new MessageListRefresher(this));
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	/**
	 * Always returns null.
	 */
	public static ActionCallback getAdapterOptions(WeShopMessageLastListView view) {
		return null;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMessageLastListView view) {
		return view.loadingView;
	}

	public static MessageListAdapter getMessageAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static void setMessageAdapter(WeShopMessageLastListView view, MessageListAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getMessageList(WeShopMessageLastListView view) {
		return view.messages;
	}

	public static ItemResponse getMessageResult(WeShopMessageLastListView view) {
		return view.result;
	}

	/**
	 * Always 1, whatever has been loaded.
	 */
	public static int getPageIndex(WeShopMessageLastListView view) {
		return 1;
	}
}
