package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.ManageAccountActivity;
import cn.zhui.client2821106.R;

/**
 * Opens the screen of an action item, by its type, and shows the server's messages.
 */
public class ActionNavigator {

	/** Opens the item's action. */
	public static void open(Context context, ListItem item, InnerItem innerItem) {
		switch (item.actionType) {
		case 505:
			new WeShopFavListTask(context, item, 0, innerItem, null, null).execute();
			break;
		default:
			context.startActivity(intentFor(context, item, innerItem));
		}
	}

	/** Opens the item's action; the flag tells the opened screen to hide the account entries. */
	public static void openWithAccountFlag(Context context, ListItem item, String hideAccount, InnerItem innerItem, String extra) {
		Intent intent = intentFor(context, item, innerItem);
		intent.putExtra("HideAccount", hideAccount.equals("1"));
		context.startActivity(intent);
	}

	private static Intent intentFor(Context context, ListItem item, InnerItem innerItem) {
		if (item.actionType == 260) {
			return new Intent(context, ManageAccountActivity.class).putExtra("isExtends", true);
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);
		return intent;
	}

	/** Shows the server's message in a dialog. */
	public static void showError(Activity activity, String message, StatusResult status) {
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setIcon(2130837662).setTitle(R.string.alert_notice)
				.setMessage(message).setPositiveButton(R.string.alert_ok, null).show();
	}
}
