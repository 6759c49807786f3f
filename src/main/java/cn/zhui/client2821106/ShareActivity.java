/*
 * Offers share targets built from R.array.share_targets, each with an icon and a code counting
 * from 1, and sends taps to ShareItemClickListener. The intent's item, title, image URL and
 * description are read once in onCreate. The sharing flag, loading dialog, result and handler are
 * fields that other classes read and write through the static accessors. showNotice shows a
 * message whose button gets a ShareDialogCancelListener.
 */
package cn.zhui.client2821106;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionData;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.ShareAdapter;
import unnamed.ShareDialogCancelListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * The share screen: the targets to share an item with; a chosen target sends the item to the
 * server, whose answer opens the share form or shows its message.
 */
public class ShareActivity extends Activity {
	private final Handler handler = new Handler();
	/**
	 * Raw list of ShareItem rows, filled once in onCreate and handed to the adapter.
	 */
	private final ArrayList shareItems = new ArrayList();
	private ListItem shareAction;
	private String shareTitle;
	private String shareImageUrl;
	private String shareDescription;
	private boolean sharing;
	private LoadingDialog loadingDialog;
	private ActionData shareResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareAction = (ListItem) getIntent().getSerializableExtra("ActionItem");
		// String.valueOf turns a missing title into the text "null", not a null reference.
		shareTitle = String.valueOf(getIntent().getStringExtra("Title"));
		// A missing image URL becomes an empty string, and a missing description falls back to the
		// title.
		shareImageUrl = getIntent().hasExtra("ImageURL") ? getIntent().getStringExtra("ImageURL") : "";
		shareDescription = getIntent().hasExtra("Description") ? getIntent().getStringExtra("Description") : shareTitle;
		String[] labels = getResources().getStringArray(R.array.share_targets);
		int[] icons = {R.drawable.share_wechat, R.drawable.share_timeline, R.drawable.share_site};
		// The labels array sets the count, so it must hold at most three entries, one per icon, or
		// the icons lookup throws.
		for (int i = 0; i < labels.length; i++) {
			// Codes follow the array's order: the first label gets 1 and the third gets 3.
			shareItems.add(new ShareItem(this, icons[i], labels[i], i + 1));
		}
		setContentView(R.layout.share);
		ListView list = (ListView) findViewById(R.id.share_list);
		list.setAdapter(new ShareAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
	}

	/** Shows a message, with a button that closes it. */
	public static void showNotice(ShareActivity activity, Context context, String message) {
		// The dialog is built on the given context, which may differ from the activity that its
		// button listener gets.
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice).setMessage(message)
				.setPositiveButton(R.string.alert_ok, new ShareDialogCancelListener(activity)).show();
	}

	public static ArrayList getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	public static ListItem getShareAction(ShareActivity activity) {
		return activity.shareAction;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.shareTitle;
	}

	public static String getShareImageUrl(ShareActivity activity) {
		return activity.shareImageUrl;
	}

	public static String getShareDescription(ShareActivity activity) {
		return activity.shareDescription;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}

	public static LoadingDialog getLoadingDialog(ShareActivity activity) {
		return activity.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.loadingDialog = dialog;
	}

	public static ActionData getShareResult(ShareActivity activity) {
		return activity.shareResult;
	}

	public static void setShareResult(ShareActivity activity, ActionData result) {
		activity.shareResult = result;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
}
