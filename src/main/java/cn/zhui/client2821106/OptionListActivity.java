package cn.zhui.client2821106;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeaderView;

/**
 * The option list: settings, update check, shop logout, about and home; the account entry unless
 * the caller hides it.
 */
public class OptionListActivity extends Activity {
	public final Handler handler = new Handler();
	public ListView listView;
	/** Set when the account entry is hidden, so that each later row keeps its own icon. */
	public boolean shiftIcons;
	public boolean fromUserInfo;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With HideAccount set, loadOptions leaves out the account row.
		shiftIcons = getIntent().getBooleanExtra("HideAccount", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = LoadingDialog.create(this);
		setContentView(new OptionListHeaderView(this, this));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}

	/** Fills the list with the options, by type. */
	public static void loadOptions(OptionListActivity activity) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		// The number is the option's fixed type, not its row. With the account row hidden, update
		// is still type 3 but sits in the second row.
		items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
		if (!activity.shiftIcons) {
			items.add(new OptionItem(activity, activity.getString(R.string.option_account), 1));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_accounts), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 6));
		items.add(new OptionItem(activity, activity.getString(R.string.option_home), 7));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
